package horizon.strat;

public class stratListStruct
{
  public int    iCount = 0;
  public stratStruct stItem[] = null;
  public String sTOPS  = "";   // source of the tops
  public String sTOPDR = "";   // depth reference
  public int    iSource = -1;

  public void delete()
  {
    // delete keeps sTOPS, sTOPDR and iSource; only the tops are dropped.
    stItem = null;
    iCount = 0;
  }
}
