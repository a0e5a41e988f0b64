/*
 * Builds lists of depth intervals and copies them. add creates the list when it is null and
 * appends a new copy of each entry. copyList keeps iSource and re-adds the first iCount entries
 * through add, so the new list shares no entry with the old one.
 */
package horizon.regions;

import java.util.Arrays;

public class regionsUtility
{
  public static regionsListStruct copyList(regionsListStruct stOld)
  {
    if (stOld == null) return null;
    regionsListStruct stNew = new regionsListStruct();
    stNew.iSource = stOld.iSource;
    for (int i = 0; i < stOld.iCount; i++)
      stNew = add(stOld.stItem[i], stNew);
    return stNew;
  }

  /** add appends a copy of st to the list, which it creates when null */
  public static regionsListStruct add(regionsStruct st, regionsListStruct stList)
  {
    if (stList == null) stList = new regionsListStruct();
    if (st != null)
    {
      regionsStruct stNew = new regionsStruct();
      stNew.depthStart = st.depthStart;
      stNew.depthEnd   = st.depthEnd;
      // Arrays.copyOf grows the array by exactly one, so its length stays equal to iCount. For
      // example, a count of 2 gives a length-3 array, whose slot 2 is filled next.
      stList.stItem = Arrays.copyOf(
          stList.stItem == null ? new regionsStruct[0] : stList.stItem, stList.iCount + 1);
      stList.stItem[stList.iCount++] = stNew;
    }
    return stList;
  }
}
