package las3;

import las.lasFileDataStruct;

/** Puts several logs onto one depth grid (ssStartFrame.getLAS). */
public class las3LoadLogData
{
  /** initData sizes stLAS for iNum depths from depthStart at depthStep, with no curve yet */
  public static lasFileDataStruct initData(int iNum, lasFileDataStruct stLAS)
  {
    stLAS.dData = new double[1][iNum];
    for (int i = 0; i < iNum; i++)
      stLAS.dData[0][i] = Math.round((stLAS.depthStart + i * stLAS.depthStep) * 1.0e6) / 1.0e6;
    stLAS.iRows    = iNum;
    stLAS.iColumns = 1;
    for (int i = 0; i < lasFileDataStruct.TOTAL; i++)
      stLAS.setColumn(i, -1);
    return stLAS;
  }

  /**
   * mergeLogData interpolates each curve of stLog onto the grid of stLAS; a new curve gets a new
   * column, a curve stLAS has already only fills its null samples.
   */
  public static lasFileDataStruct mergeLogData(lasFileDataStruct stLog, lasFileDataStruct stLAS)
  {
    // stLog's depths in column 0 must increase, because the scan below only moves forward.
    if (stLog == null || stLog.dData == null || stLog.iRows < 1) return stLAS;
    double dep[] = stLog.dData[0];
    int    n     = stLog.iRows;
    for (int c = 0; c < lasFileDataStruct.TOTAL; c++)
    {
      double dLog[] = stLog.getData(c);
      if (dLog == null) continue;
      int iCol = stLAS.getColumn(c);
      if (iCol < 0)
      {
        // A new curve gets an extra column filled with null, so the loop below fills it.
        iCol = stLAS.iColumns++;
        double dNew[][] = new double[stLAS.iColumns][];
        System.arraycopy(stLAS.dData, 0, dNew, 0, iCol);
        dNew[iCol] = new double[stLAS.iRows];
        java.util.Arrays.fill(dNew[iCol], stLAS.dNull);
        stLAS.dData = dNew;
        stLAS.setColumn(c, iCol);
      }
      double dOut[] = stLAS.dData[iCol];
      int k = 0;
      for (int i = 0; i < stLAS.iRows; i++)
      {
        double d = stLAS.dData[0][i];
        // Only null samples inside stLog's depth range (within 1e-6) are filled, so the first log
        // merged keeps its values.
        if (dOut[i] != stLAS.dNull || d < dep[0] - 1.0e-6 || d > dep[n - 1] + 1.0e-6) continue;
        while (k < n - 2 && dep[k + 1] <= d) k++;
        double v = dLog[k];
        if (n > 1)
        {
          // Depths 1000 and 1001 with values 10 and 20 give 12.5 at 1000.25.
          double v1 = dLog[k + 1], f = (d - dep[k]) / (dep[k + 1] - dep[k]);
          // When a neighbour is null, the nearer sample is taken instead: f = 0.3 keeps dLog[k].
          if (v == stLog.dNull || v1 == stLog.dNull)
            v = (f < 0.5) ? v : v1;
          else
            v = v + f * (v1 - v);
        }
        dOut[i] = (v == stLog.dNull) ? stLAS.dNull : v;
      }
    }
    return stLAS;
  }
}
