/*
 * Handles lists of formation tops and links them to the ICS chart. add and copyList build lists
 * whose entries are copies, with each colour array cloned. readICS loads the chart from a bundled
 * CSV into the same struct. addICSArray gives each top an ICS unit by matching text within its
 * name, and addAges must run after it, because it looks units up by that stored name to copy ages
 * and colour. Both change the given tops list in place and return it.
 */
package horizon.strat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

public class stratUtility
{
  public static stratListStruct copyList(stratListStruct stOld)
  {
    if (stOld == null) return null;
    stratListStruct stNew = new stratListStruct();
    stNew.sTOPS   = stOld.sTOPS;
    stNew.sTOPDR  = stOld.sTOPDR;
    stNew.iSource = stOld.iSource;
    for (int i = 0; i < stOld.iCount; i++)
      stNew = add(stOld.stItem[i], stNew);
    return stNew;
  }

  /** add appends a copy of st to the list, which it creates when null */
  public static stratListStruct add(stratStruct st, stratListStruct stList)
  {
    if (stList == null) stList = new stratListStruct();
    if (st != null)
    {
      stList.stItem = Arrays.copyOf(
          stList.stItem == null ? new stratStruct[0] : stList.stItem, stList.iCount + 1);
      stList.stItem[stList.iCount++] = copy(st);
    }
    return stList;
  }

  /**
   * Has no null check of its own; add tests st for null before calling it.
   */
  public static stratStruct copy(stratStruct stOld)
  {
    stratStruct stNew = new stratStruct();
    stNew.sName      = stOld.sName;
    stNew.depthStart = stOld.depthStart;
    stNew.sICS       = stOld.sICS;
    stNew.dAgeStart  = stOld.dAgeStart;
    stNew.dAgeEnd    = stOld.dAgeEnd;
    // Cloning the colour array means that changing one top's colour cannot change the colour of
    // its source or of the chart.
    stNew.iRGB       = (stOld.iRGB == null) ? null : stOld.iRGB.clone();
    return stNew;
  }

  /** addICSArray gives each top the ICS unit its name holds (any case), the longest if several */
  public static stratListStruct addICSArray(stratListStruct st, stratListStruct stICS)
  {
    if (st == null || stICS == null) return st;
    for (int i = 0; i < st.iCount; i++)
    {
      // Both names are upper-cased, so case does not matter. Only a strictly longer match replaces
      // the one found so far: the top 'Upper Mississippian' against the units 'Mississippian' and
      // 'Upper Mississippian' takes the latter, and of two matches of equal length the first is
      // kept.
      String sName = st.stItem[i].sName.toUpperCase();
      String sICS  = "";
      for (int j = 0; j < stICS.iCount; j++)
      {
        String sUnit = stICS.stItem[j].sName;
        if (sUnit.length() > sICS.length() && sName.contains(sUnit.toUpperCase()))
          sICS = sUnit;
      }
      // A top whose name holds no unit gets "", which overwrites any unit it had before.
      st.stItem[i].sICS = sICS;
    }
    return st;
  }

  /** addAges gives each top with an ICS unit that unit's ages and colour */
  public static stratListStruct addAges(stratListStruct st, stratListStruct stICS)
  {
    if (st == null || stICS == null) return st;
    for (int i = 0; i < st.iCount; i++)
      for (int j = 0; j < stICS.iCount; j++)
        if (stICS.stItem[j].sName.equals(st.stItem[i].sICS))
        {
          // The name match is exact and case-sensitive against the stored unit. When several chart
          // entries share that name, the values of the last one remain.
          st.stItem[i].dAgeStart = stICS.stItem[j].dAgeStart;
          st.stItem[i].dAgeEnd   = stICS.stItem[j].dAgeEnd;
          // Chart entries from readICS always carry a colour array. A chart entry without one
          // would throw a NullPointerException here.
          st.stItem[i].iRGB      = stICS.stItem[j].iRGB.clone();
        }
    return st;
  }

  /** readICS reads the ICS chart resource: unit, age at top and base (Ma), R, G, B */
  public static stratListStruct readICS()
  {
    stratListStruct st = null;
    try (BufferedReader in = new BufferedReader(new InputStreamReader(
        stratUtility.class.getResourceAsStream("/data/ICS.csv"))))
    {
      // The first line is read and thrown away as the header.
      String sLine = in.readLine();  // header
      while ((sLine = in.readLine()) != null)
      {
        // A plain comma split, so a quoted field containing a comma is divided. Lines with fewer
        // than six fields are skipped, but a non-numeric age or colour throws
        // NumberFormatException, which the IOException handler below does not catch.
        String[] s = sLine.split(",");
        if (s.length < 6) continue;
        stratStruct stU = new stratStruct();
        stU.sName     = s[0];
        stU.dAgeStart = Double.parseDouble(s[1]);
        stU.dAgeEnd   = Double.parseDouble(s[2]);
        stU.iRGB      = new int[] { Integer.parseInt(s[3]), Integer.parseInt(s[4]),
                                    Integer.parseInt(s[5]) };
        st = add(stU, st);
      }
    }
    catch (IOException e) { }
    // Null when no data line was added, including when an IOException ends the read before any
    // line.
    return st;
  }
}
