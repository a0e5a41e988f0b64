package ss;

import las.lasFileDataStruct;

// SKELETON - helper B replaces
public class ssUtility
{
  public static ssStruct compute(lasFileDataStruct stLAS, double dHz) { return null; }
  public static ssStruct setRicker(ssStruct st, double dHz) { return st; }
}
