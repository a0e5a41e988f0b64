/*
 * Holds LAS file entries, with a count; delete() drops the array and zeroes the count.
 */
package cmn;

public class cmnLASFileListStruct
{
  public int iCount = 0;
  public cmnLASFileStruct stItem[] = null;

  public void delete()
  {
    stItem = null;
    iCount = 0;
  }
}
