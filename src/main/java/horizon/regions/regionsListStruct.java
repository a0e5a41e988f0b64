/*
 * Holds perforated intervals with a count and a source; delete() leaves iSource as it is.
 */
package horizon.regions;

public class regionsListStruct
{
  public int iCount  = 0;
  public regionsStruct stItem[] = null;
  public int iSource = -1;

  public void delete()
  {
    stItem = null;
    iCount = 0;
  }
}
