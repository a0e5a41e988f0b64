package las3;

import las.lasFileDataStruct;

// SKELETON - helper B replaces
public class las3LoadLogData
{
  public static lasFileDataStruct initData(int iNum, lasFileDataStruct stLAS) { return stLAS; }
  public static lasFileDataStruct mergeLogData(lasFileDataStruct stLog, lasFileDataStruct stLAS) { return stLAS; }
}
