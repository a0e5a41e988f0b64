package horizon.strat;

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

  public static stratStruct copy(stratStruct stOld)
  {
    stratStruct stNew = new stratStruct();
    stNew.sName      = stOld.sName;
    stNew.depthStart = stOld.depthStart;
    stNew.sICS       = stOld.sICS;
    stNew.dAgeStart  = stOld.dAgeStart;
    stNew.dAgeEnd    = stOld.dAgeEnd;
    stNew.iRGB       = (stOld.iRGB == null) ? null : stOld.iRGB.clone();
    return stNew;
  }

  // TODO(helper D): addICSArray, addAges, reading the ICS chart
  public static stratListStruct addICSArray(stratListStruct st, stratListStruct stICS) { return st; }
  public static stratListStruct addAges(stratListStruct st, stratListStruct stICS) { return st; }
  public static stratListStruct readICS() { return null; }
}
