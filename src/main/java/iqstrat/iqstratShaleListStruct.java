/*
 * Holds gamma-ray shale intervals with a count; delete() drops the array and zeroes the count.
 */
package iqstrat;

public class iqstratShaleListStruct
{
  public int iCount = 0;
  public iqstratShaleStruct stItem[] = null;

  public void delete()
  {
    stItem = null;
    iCount = 0;
  }
}
