/*
 * Holds curve definitions; las3Utility.add keeps stItem exactly iCount long.
 */
package las3;

public class las3ListStruct
{
  public int iCount = 0;
  public las3Struct stItem[] = null;

  public void delete()
  {
    stItem = null;
    iCount = 0;
  }
}
