/*
 * Makes copies of LAS file entries and of lists of them, with null giving null. copyList builds a
 * new array and fills each slot through copy. The string fields are shared as references, which is
 * harmless because Java strings cannot change.
 */
package cmn;

public class cmnLASFileUtility
{
  /** copyList copies the list and the files it holds, null for null */
  public static cmnLASFileListStruct copyList(cmnLASFileListStruct stOld)
  {
    if (stOld == null) return null;
    cmnLASFileListStruct stNew = new cmnLASFileListStruct();
    stNew.iCount = stOld.iCount;
    if (stOld.stItem != null)
    {
      stNew.stItem = new cmnLASFileStruct[stOld.stItem.length];
      // Walks the array's full length, not iCount, so slots beyond iCount are copied as well; a
      // null slot stays null because copy returns null for it.
      for (int i = 0; i < stOld.stItem.length; i++)
        stNew.stItem[i] = copy(stOld.stItem[i]);
    }
    return stNew;
  }

  public static cmnLASFileStruct copy(cmnLASFileStruct stOld)
  {
    if (stOld == null) return null;
    cmnLASFileStruct stNew = new cmnLASFileStruct();
    stNew.iType      = stOld.iType;
    stNew.sDirectory = stOld.sDirectory;
    stNew.sFilename  = stOld.sFilename;
    stNew.sVersion   = stOld.sVersion;
    stNew.dNull      = stOld.dNull;
    stNew.depthStart = stOld.depthStart;
    stNew.depthEnd   = stOld.depthEnd;
    stNew.depthStep  = stOld.depthStep;
    return stNew;
  }
}
