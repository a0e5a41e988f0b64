package ss;

import las.lasFileDataStruct;

/** Computes the synthetic seismogram of a merged log (DESIGN.md "Synthetic seismogram"). */
public class ssUtility
{
  /** Wyllie's matrix and fluid transit times, usec/ft */
  public static final double DTMA = 47.6, DTF = 189.0;

  /** compute fills an ssStruct from the DT (else SPHI) log; null without either */
  public static ssStruct compute(lasFileDataStruct stLAS, double dHz)
  {
    if (stLAS == null) return null;
    int    n   = stLAS.iRows;
    // Sonic travel time comes from the DT column. Without any valid DT sample, porosity is
    // converted instead.
    double dDT[] = fill(stLAS.getData(6), stLAS.dNull);
    if (dDT == null)
    {
      dDT = fill(stLAS.getData(9), stLAS.dNull);
      if (dDT == null) return null;
      for (int i = 0; i < n; i++)
        dDT[i] = DTMA + dDT[i] * (DTF - DTMA);    // Wyllie
    }
    double dRHOB[] = fill(stLAS.getData(5), stLAS.dNull);
    double dRHOma[] = fill(stLAS.getData(39), stLAS.dNull);

    ssStruct st = new ssStruct();
    st.iRows  = n;
    st.depths = stLAS.dData[0].clone();
    st.dDT    = dDT;
    st.dTime  = new double[n];
    st.dAIv   = new double[n];
    if (dRHOB != null)  st.dAIb  = new double[n];
    if (dRHOma != null) st.dAIma = new double[n];
    for (int i = 0; i < n; i++)
    {
      if (i > 0)  // two-way time in ms
        st.dTime[i] = st.dTime[i - 1] + 2.0 * (st.depths[i] - st.depths[i - 1]) * dDT[i] / 1000.0;
      // This is velocity in ft/s: 60 usec/ft gives about 16667 ft/s.
      st.dAIv[i] = 1.0e6 / dDT[i];
      if (dRHOB != null)  st.dAIb[i]  = st.dAIv[i] * dRHOB[i];
      if (dRHOma != null) st.dAIma[i] = st.dAIv[i] * dRHOma[i];
    }
    // Reflections use the impedance built from bulk density if present, else from matrix density,
    // else from velocity alone.
    double dAI[] = (st.dAIb != null) ? st.dAIb : (st.dAIma != null) ? st.dAIma : st.dAIv;
    st.dRc = new double[n];
    // dRc[0] stays 0, since the top sample has nothing above it.
    for (int i = 1; i < n; i++)
      st.dRc[i] = (dAI[i] - dAI[i - 1]) / (dAI[i] + dAI[i - 1]);

    st.iDT = 0;
    st.iAI_V = 1;
    if (st.dAIb != null)  st.iVRHOB = 2;
    if (st.dAIma != null) st.iVRHOma = 3;
    st.iRc = 4;
    double m[] = range(st.dTime, null);
    st.dTMin = m[0];  st.dTMax = m[1];
    // The impedance range spans every curve present; missing curves are skipped.
    m = range(st.dAIma, range(st.dAIb, range(st.dAIv, null)));
    st.dAIMin = m[0]; st.dAIMax = m[1];
    m = range(st.dRc, null);
    st.dRcMin = m[0]; st.dRcMax = m[1];
    return setRicker(st, dHz);
  }

  /** setRicker sets the Ricker wavelet of dHz Hz (centred on the middle time) and the seismogram */
  public static ssStruct setRicker(ssStruct st, double dHz)
  {
    if (st == null) return null;
    int n = st.iRows, j0 = 0;
    // At 25 Hz this looks 60 ms either side of each sample.
    double w = 1.5 / dHz;   // |wavelet| < 1e-8 beyond
    st.dHz     = dHz;
    st.dRicker = new double[n];
    st.dSS     = new double[n];
    for (int i = 0; i < n; i++)
    {
      // The displayed wavelet is sampled at the log's own times around the middle sample.
      st.dRicker[i] = ricker((st.dTime[i] - st.dTime[n / 2]) / 1000.0, dHz);
      double t = st.dTime[i] / 1000.0;
      while (t - st.dTime[j0] / 1000.0 > w) j0++;
      for (int j = j0; j < n && st.dTime[j] / 1000.0 - t <= w; j++)
        st.dSS[i] += st.dRc[j] * ricker(t - st.dTime[j] / 1000.0, dHz);
    }
    st.iSS = 5;
    st.iRK = 6;
    double m[] = range(st.dSS, null);
    st.dSSMin = m[0]; st.dSSMax = m[1];
    return st;
  }

  private static double ricker(double t, double f)
  {
    // The peak is 1 at t = 0. The wavelet crosses zero where (pi f t)^2 = 0.5.
    double a = Math.PI * f * t;
    a = a * a;
    return (1.0 - 2.0 * a) * Math.exp(-a);
  }

  /** fill copies d with each null sample taking the last valid value (the first at the top) */
  private static double[] fill(double d[], double dNull)
  {
    if (d == null) return null;
    double v = dNull, dOut[] = d.clone();
    // Leading null samples take the first valid value. A curve with no valid sample yields null.
    for (int i = 0; i < d.length && v == dNull; i++)
      v = d[i];
    if (v == dNull) return null;
    for (int i = 0; i < d.length; i++)
    {
      if (d[i] != dNull) v = d[i];
      dOut[i] = v;
    }
    return dOut;
  }

  /** range widens m {min, max} (new when null) by the values of d */
  private static double[] range(double d[], double m[])
  {
    if (d == null) return m;
    // The range starts from the first sample of d.
    if (m == null) m = new double[] {d[0], d[0]};
    for (double v : d)
    {
      m[0] = Math.min(m[0], v);
      m[1] = Math.max(m[1], v);
    }
    return m;
  }
}
