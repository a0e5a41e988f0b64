/*
 * Builds lists of gamma-ray shale intervals and copies them. add creates the list when it is null
 * and appends a field-by-field copy. copyList re-adds the first iCount entries through add. Unlike
 * the other list helpers, add takes the list first and the entry second.
 */
package iqstrat;

import java.util.Arrays;

public class iqstratShaleUtility
{
  public static iqstratShaleListStruct copyList(iqstratShaleListStruct stOld)
  {
    if (stOld == null) return null;
    iqstratShaleListStruct stNew = new iqstratShaleListStruct();
    for (int i = 0; i < stOld.iCount; i++)
      stNew = add(stNew, stOld.stItem[i]);
    return stNew;
  }

  /** add appends a copy of st to the list, which it creates when null */
  public static iqstratShaleListStruct add(iqstratShaleListStruct stList, iqstratShaleStruct st)
  {
    if (stList == null) stList = new iqstratShaleListStruct();
    if (st != null)
    {
      iqstratShaleStruct stNew = new iqstratShaleStruct();
      stNew.depthStart = st.depthStart;
      stNew.depthEnd   = st.depthEnd;
      stNew.dGammaMin  = st.dGammaMin;
      stNew.dGammaMax  = st.dGammaMax;
      // The array grows by one on each add, so its length always equals iCount; a null entry
      // leaves the list unchanged.
      stList.stItem = Arrays.copyOf(
          stList.stItem == null ? new iqstratShaleStruct[0] : stList.stItem, stList.iCount + 1);
      stList.stItem[stList.iCount++] = stNew;
    }
    return stList;
  }
}
