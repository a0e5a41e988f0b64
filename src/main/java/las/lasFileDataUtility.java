/*
 * Makes a copy of a lasFileDataStruct. copy first fills a new struct through copyHeader with the
 * file and depth fields, then carries over the column map, the row and column counts, the data
 * rows, the curve definitions and the shale list.
 */
package las;

import iqstrat.iqstratShaleUtility;

import las3.las3Struct;
import las3.las3Utility;

public class lasFileDataUtility
{
  /** copy copies the header, the curve list, the index fields and the data; null for null */
  public static lasFileDataStruct copy(lasFileDataStruct stOld)
  {
    if (stOld == null) return null;
    lasFileDataStruct stNew = copyHeader(stOld, new lasFileDataStruct());
    // Each of the TOTAL curve codes keeps its column index, so a code reads the same data column
    // in the copy as in stOld.
    for (int i = 0; i < lasFileDataStruct.TOTAL; i++)
      stNew.setColumn(i, stOld.getColumn(i));
    stNew.iRows    = stOld.iRows;
    stNew.iColumns = stOld.iColumns;
    if (stOld.dData != null)
    {
      // Each row gets its own array, so changing samples in the copy leaves stOld unchanged; a
      // null row stays null.
      stNew.dData = new double[stOld.dData.length][];
      for (int i = 0; i < stOld.dData.length; i++)
        stNew.dData[i] = (stOld.dData[i] == null) ? null : stOld.dData[i].clone();
    }
    stNew.iLogs = stOld.iLogs;
    if (stOld.stLAS3 != null)
    {
      // The curve definitions are copied one by one, so setting iCurve on a copy does not reach
      // stOld.
      stNew.stLAS3 = new las3Struct[stOld.stLAS3.length];
      for (int i = 0; i < stOld.stLAS3.length; i++)
        stNew.stLAS3[i] = las3Utility.copy(stOld.stLAS3[i]);
    }
    stNew.stList = iqstratShaleUtility.copyList(stOld.stList);
    return stNew;
  }

  /** copyHeader copies the file and depth fields of stOld into stNew */
  public static lasFileDataStruct copyHeader(lasFileDataStruct stOld, lasFileDataStruct stNew)
  {
    // A null stNew gets a new struct. stOld is read without a check and must not be null.
    if (stNew == null) stNew = new lasFileDataStruct();
    stNew.sReadMethod = stOld.sReadMethod;
    stNew.sDirectory  = stOld.sDirectory;
    stNew.sFilename   = stOld.sFilename;
    stNew.sVersion    = stOld.sVersion;
    stNew.iSource     = stOld.iSource;
    stNew.dNull       = stOld.dNull;
    stNew.depthStart  = stOld.depthStart;
    stNew.depthEnd    = stOld.depthEnd;
    stNew.depthStep   = stOld.depthStep;
    return stNew;
  }
}
