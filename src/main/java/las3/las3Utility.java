/*
 * Copies curve definitions and appends copies to a las3ListStruct.
 */
package las3;

import java.util.Arrays;

public class las3Utility
{
  /** add appends a copy of st to the list, which it creates when null */
  public static las3ListStruct add(las3Struct st, las3ListStruct stList)
  {
    if (stList == null) stList = new las3ListStruct();
    if (st != null)
    {
      // The array grows by one each time, so n adds copy about n²/2 references. A null st still
      // returns a list, created if needed.
      stList.stItem = Arrays.copyOf(stList.stItem == null ? new las3Struct[0] : stList.stItem,
                                    stList.iCount + 1);
      stList.stItem[stList.iCount++] = copy(st);
    }
    return stList;
  }

  public static las3Struct copy(las3Struct stOld)
  {
    if (stOld == null) return null;
    las3Struct stNew = new las3Struct();
    stNew.sMnemonic    = stOld.sMnemonic;
    stNew.sUnit        = stOld.sUnit;
    stNew.sDescription = stOld.sDescription;
    // The strings are shared, which is harmless since String is immutable.
    stNew.iCurve       = stOld.iCurve;
    return stNew;
  }
}
