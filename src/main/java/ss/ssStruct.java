/*
 * Holds per-row well-log and synthetic seismogram arrays, along with the column index of each
 * curve and its value ranges. The same integer codes 0 to 6 select a curve in checkData and
 * getData. An index of -1 marks a curve as absent, and iRows sets how many entries the array
 * methods read.
 */
package ss;

public class ssStruct
{
	public       double   dNull      = -999.95;
	
	/**
	 * Index fields start at -1, meaning absent; checkData treats any value of 0 or more as
	 * present.
	 */
	public       int      iDT        = -1;
	public       int      iAI_V      = -1;
	public       int      iVRHOB     = -1;
	public       int      iVRHOma    = -1;
	public       int      iRc        = -1;
	public       int      iSS        = -1;
	public       int      iRK        = -1;
	
	public       double   iScale     = 0.0;
	public       double[][] dScale    = null;
	public       int      iRows      = 0;
	
	public       double[] depths     = null;
	public       double[] dTime      = null;
	public       double[] dDT        = null;
	public       double[] dAIv       = null;
	public       double[] dAIb       = null;
	public       double[] dAIma       = null;
	public       double[] dRc        = null;
	public       double   dHz        = 25.0;
	public       double[] dSS        = null;
	public       double[] dRicker    = null;
	
	public       double   dTMin      = 0.0;
	public       double   dTMax      = 0.0;
	public       double   dAIMin     = 0.0;
	public       double   dAIMax     = 0.0;
	public       double   dRcMin     = 0.0;
	public       double   dRcMax     = 0.0;
	public       double   dSSMin     = 0.0;
	public       double   dSSMax     = 0.0;
	
	
	
	/**
	 * Only the arrays are released; the indices, iRows and ranges keep their values, so checkData
	 * can still report a curve as present afterward.
	 */
	public void delete()
	{
		dScale    = null;
		depths    = null;
	    dTime     = null;
	    dDT       = null;
	    dAIv      = null;
	    dAIb      = null;
	    dAIma      = null;
	    dRc       = null;
	    dSS       = null;
	    dRicker   = null;
	}
	
	/**
	 * An unmatched code leaves i at -1, so the result is false; for example, with iRc = 3,
	 * checkData(4) is true.
	 */
	public boolean checkData(int iDATA)
	{
		boolean bOK = false;		
		int     i   = -1;

		switch(iDATA)
		{
		case 0: // DT
			i = iDT;
			break;
		case 1: // AI_V
			i = iAI_V;
			break;
		case 2: // VRHOB
			i = iVRHOB;
			break;
		case 3: // VRHOMA
			i = iVRHOma;
			break;
		case 4: // RC
			i = iRc;
			break;
		case 5: // SS
			i = iSS;
			break;
		case 6: // RICKER
			i = iRK;
			break;
		}

		if( i > -1 ) bOK = true;
		
		return bOK;
	}

	/**
	 * A matched code returns the stored array itself, not a copy. An unmatched code returns a new
	 * zero-filled array of iRows length, and when iRows is 0 the result is null.
	 */
	public double[] getData(int iDATA)
	{
		double[] dData = null;
		
		if( iRows > 0 )
		{
			dData = new double[iRows];
			switch(iDATA)
			{
			case 0: // DT
				dData = dDT;
				break;
			case 1: // AI_V
				dData = dAIv;
				break;
			case 2: // VRHOB
				dData = dAIb;
				break;
			case 3: // VRHOMA
				dData = dAIma;
				break;
			case 4: // RC
				dData = dRc;
				break;
			case 5: // SS
				dData = dSS;
				break;
			case 6: // RICKER
				dData = dRicker;
				break;
			}
		}
		return dData;
	}
	
	public void print()
	{
		if( iRows > 0 )
		{
			// Each of the six arrays read here must be non-null and hold at least iRows entries.
			for(int i = 0; i<iRows; i++)
			{
				System.out.println( i + " " + depths[i] + " " + dTime[i] + " <> " + dDT[i] + " AI=" + dAIb[i] + " Rc=" + dRc[i] + " SS=" + dSS[i]);
			}
		}
	}
}
