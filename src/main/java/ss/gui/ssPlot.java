package ss.gui;

import horizon.regions.regionsListStruct;
import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;

import iqstrat.iqstratControlStruct;
import iqstrat.iqstratShaleListStruct;
import iqstrat.iqstratShaleStruct;
import iqstrat.iqstratTracksStruct;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.text.DecimalFormat;
import java.util.Arrays;

import javax.swing.JPanel;

import las.lasFileDataStruct;

import ss.ssStruct;
import ss.ssUtility;

/**
 * Draws the depth column and each selected track (ascending track order) of the plot window,
 * over the control's depth range at its scale. The track type of iqstratTracksStruct picks the
 * drawing routine.
 */
public class ssPlot extends JPanel
{
  /** pixels per foot of the depth scales 0..6 */
  static final double PPF[] = {50, 25, 10, 5, 2.5, 1, 0.5};
  /**
   * Track headers fill the top HEAD pixels; depth drawing starts below them.
   */
  static final int HEAD  = 110;  // header height
  static final int DEPTH = 50;   // depth column width

  /**
   * Candidate depth label intervals in feet; drawDepth takes the smallest one at least 40 pixels
   * apart.
   */
  private static final int STEP[] = {1, 2, 5, 10, 20, 50, 100, 200, 500, 1000};
  private static final Color CLR[] = {Color.red, Color.blue, new Color(0, 150, 0),
      Color.magenta, Color.orange};
  private static final Color SAND = new Color(255, 255, 0), SHALE = new Color(128, 128, 128);
  /** sandstone, limestone, dolomite: colour, Rhomaa, Umaa */
  private static final Color MIN[] = {SAND, new Color(0, 160, 255), new Color(200, 0, 200)};
  /**
   * Indexes match MIN: sandstone, limestone, dolomite.
   */
  private static final double RMA[] = {2.65, 2.71, 2.87}, UMA[] = {4.8, 13.8, 9.0};
  /** Th/K classes: feldspar, mica, mixed clays, kaolinite, heavy minerals */
  private static final double THK[] = {2, 3.5, 12, 25};
  private static final Color THKC[] = {new Color(255, 170, 170), new Color(255, 140, 0),
      new Color(150, 200, 100), new Color(210, 170, 110), new Color(90, 60, 30)};
  /** Th/U classes: uranium-rich marine, grey marine shale, oxidised continental */
  private static final double THU[] = {2, 7};
  private static final Color THUC[] = {new Color(60, 60, 120), new Color(100, 150, 100),
      new Color(200, 80, 40)};
  /**
   * Indexed by track t - 37, tracks 37 to 42.
   */
  private static final String SSN[] = {"TWT ms", "AI", "AI", "Rc", "SS", "Ricker"};

  /** curve codes each LINE or LOG track shows; 48 is Th/U and 49 Th/K */
  private static final int CRV[][] = new int[85][];
  /** scale ends per curve code, {0, 0} taking the range of the data */
  private static final double SCL[][] = new double[50][2];
  /**
   * In c each row is a track followed by its curve codes: {13, 7, 5, 4} shows codes 7, 5 and 4 on
   * track 13. Tracks must be below 85.
   */
  static
  {
    int c[][] = {{1, 0, 1, 2, 3}, {4, 18, 19, 20, 23}, {5, 26, 27, 28}, {6, 14, 15, 16, 17},
        {7, 21, 22, 23}, {8, 24, 25}, {9, 29, 30, 31, 32, 33}, {13, 7, 5, 4}, {14, 7, 8},
        {15, 6, 9}, {16, 10, 11}, {17, 12}, {20, 35, 36, 37}, {21, 48, 49}, {22, 39, 38},
        {23, 39, 7}, {25, 40, 41, 42, 43}, {26, 44, 45, 46, 47}, {27, 13}, {28, 34}};
    for (int r[] : c) CRV[r[0]] = Arrays.copyOfRange(r, 1, r.length);
    // Each row is {code, left end, right end}; a right end below the left reverses the scale, as
    // {6, 140, 40} does. Codes must be below 50.
    double s[][] = {{0, 0, 150}, {1, 0, 150}, {3, 6, 16}, {4, 0, 10}, {5, 1.95, 2.95},
        {6, 140, 40}, {7, .45, -.15}, {8, .45, -.15}, {9, .45, -.15}, {38, 2, 16}, {39, 2, 3}};
    for (double r[] : s) SCL[(int) r[0]] = new double[] {r[1], r[2]};
    // Codes 14 to 33 share a fixed 0.2 to 2000 scale.
    for (int i = 14; i < 34; i++) SCL[i] = new double[] {0.2, 2000};
  }

  private lasFileDataStruct stLAS = null;
  ssStruct stSS = null;
  private iqstratShaleListStruct stShale = null;
  private stratListStruct stStrat = null;
  private regionsListStruct stOther = null;
  private double dStart = 0.0, dEnd = 0.0, dPPF = 1.0;
  int iSel[] = {};
  private int iSize = ssAvailablePanel._DOUBLE, iOHM = -1, iPHI = -1, iThin = 0;

  /** setData keeps the data and the control's depth range and scale */
  public void setData(iqstratControlStruct stControl, lasFileDataStruct stLAS, ssStruct stSS,
                      iqstratShaleListStruct stShale, stratListStruct stStrat,
                      regionsListStruct stOther)
  {
    this.stLAS = stLAS;
    this.stSS = stSS;
    this.stShale = stShale;
    this.stStrat = stStrat;
    this.stOther = stOther;
    dStart = stControl.depthStart;
    dEnd = stControl.depthEnd;
    // iScale must lie in 0 to 6, the indexes of PPF.
    dPPF = PPF[stControl.iScale];
  }

  /** setTracks takes the selection and the panel's choices, sizes the plot and repaints it */
  public void setTracks(int iSel[], int iSize, int iOHM, int iPHI, int iThin)
  {
    this.iSel = iSel;
    this.iSize = iSize;
    this.iOHM = iOHM;
    this.iPHI = iPHI;
    this.iThin = iThin;
    int w = DEPTH + 10;
    for (int t : iSel) w += width(t);
    // Height runs to the bottom depth and width adds every selected track to the depth column.
    setPreferredSize(new Dimension(w, getY(dEnd) + 10));
    revalidate();
    repaint();
  }

  /** width of track t: log tracks by the panel's size, others fixed */
  int width(int t)
  {
    String s = iqstratTracksStruct.TRACK[t][ssAvailablePanel._TYPE];
    if (s.equals("LINE") || s.equals("LOG"))
      return (t == 35) ? 40 : (iSize == ssAvailablePanel._DOUBLE) ? 200 : 100;
    if (t == 3 || t == 12) return 30;
    return s.equals("TOPS") ? 120 : 70;
  }

  /** x of track t, -1 when it is not selected */
  int getTrackX(int t)
  {
    int x = DEPTH;
    for (int s : iSel)
    {
      if (s == t) return x;
      x += width(s);
    }
    return -1;
  }

  int getY(double d)
  {
    // With dStart 1000 and 5 pixels per foot, depth 1010 falls at 110 + 50 = 160.
    return HEAD + (int) Math.round((d - dStart) * dPPF);
  }

  /** fraction of v across the scale lo..hi (log10 when bLog) */
  static double frac(double v, double lo, double hi, boolean bLog)
  {
    // On a log scale, v = 20 across 0.2 to 2000 gives (1.301 + 0.699) / 4 = 0.5. v must be above
    // 0; callers skip such values with bad.
    if (bLog)
    {
      v = Math.log10(v);
      lo = Math.log10(lo);
      hi = Math.log10(hi);
    }
    return (v - lo) / (hi - lo);
  }

  static int xOf(double v, double r[], boolean bLog, int x, int w)
  {
    return x + (int) Math.round(w * frac(v, r[0], r[1], bLog));
  }

  private static boolean bad(double v, double dNull, boolean bLog)
  {
    return v == dNull || (bLog && v <= 0);
  }

  /** range gives s when set, else the data's range (whole decades on a log scale) */
  static double[] range(double d[], double dNull, double s[], boolean bLog)
  {
    // A scale with equal ends, such as {0, 0}, means the data's own range is used.
    if (s != null && s[0] != s[1]) return s;
    double lo = Double.MAX_VALUE, hi = -Double.MAX_VALUE;
    for (double v : d)
    {
      if (!bad(v, dNull, bLog))
      {
        lo = Math.min(lo, v);
        hi = Math.max(hi, v);
      }
    }
    // With no valid sample the range is 0 to 1.
    if (lo > hi) return new double[] {0, 1};
    if (bLog)
    {
      // Data from 3 to 150 give 1 to 1000; at least one decade is kept.
      double a = Math.floor(Math.log10(lo));
      return new double[] {Math.pow(10, a), Math.pow(10, Math.max(a + 1, Math.ceil(Math.log10(hi))))};
    }
    // A single value is widened by 1 each side so frac never divides by zero.
    return (lo == hi) ? new double[] {lo - 1, hi + 1} : new double[] {lo, hi};
  }

  private static Color ramp(Color a, Color b, double f)
  {
    // Clamping keeps values outside the range from giving Color components beyond 0 to 255, which
    // Color rejects.
    f = Math.max(0, Math.min(1, f));
    return new Color((int) (a.getRed() + f * (b.getRed() - a.getRed())),
        (int) (a.getGreen() + f * (b.getGreen() - a.getGreen())),
        (int) (a.getBlue() + f * (b.getBlue() - a.getBlue())));
  }

  private static String fmt(double v)
  {
    return new DecimalFormat((Math.abs(v) < 100) ? "0.###" : "0").format(v);
  }

  private static String name(int c)
  {
    // Codes below 48 are CURVES names; 48 and 49 are the computed ratios.
    return (c < 48) ? lasFileDataStruct.CURVES[c] : (c == 48) ? "Th/U" : "Th/K";
  }

  /**
   * getCurve gives curve code c of the log; where absent it computes RHOB from DPHI, SPHI from DT
   * (Wyllie, ssUtility.DTMA and DTF), Umaa from PE, RHOB and NPHI, Rhomaa from RHOB and NPHI (fluid
   * density 1.0), and the Th/U (48) and Th/K (49) ratios. Null when the inputs are missing.
   */
  double[] getCurve(int c)
  {
    double d[] = stLAS.getData(c);
    if (d != null) return d;
    double x[] = null, y[] = null, z[] = null;
    switch (c)
    {
      // The same array fills x, y and z, so the null checks below test only that one input.
      case 5:  x = y = z = getCurve(8); break;
      case 9:  x = y = z = getCurve(6); break;
      case 38: x = getCurve(4); y = getCurve(5); z = getCurve(7); break;
      case 39: x = getCurve(5); y = z = getCurve(7); break;
      case 48:
      // c - 12 gives the divisor code: 36 for 48, 37 for 49.
      case 49: x = z = getCurve(35); y = getCurve(c - 12); break;
    }
    if (x == null || y == null || z == null) return null;
    double n = stLAS.dNull, r[] = new double[x.length];
    for (int i = 0; i < r.length; i++)
    {
      r[i] = n;
      // The result is null wherever any input is null.
      if (x[i] == n || y[i] == n || z[i] == n) continue;
      switch (c)
      {
        // A porosity of 0.1 gives 2.71 - 0.171 = 2.539.
        case 5:  r[i] = 2.71 - 1.71 * x[i]; break;
        case 9:  r[i] = (x[i] - ssUtility.DTMA) / (ssUtility.DTF - ssUtility.DTMA); break;
        case 38: r[i] = (x[i] * y[i] - 0.398 * z[i]) / (1 - z[i]); break;
        case 39: r[i] = (x[i] - y[i]) / (1 - y[i]); break;
        // A zero divisor leaves the sample null.
        default: if (y[i] != 0) r[i] = x[i] / y[i];
      }
    }
    return r;
  }

  protected void paintComponent(Graphics g0)
  {
    super.paintComponent(g0);
    g0.setColor(Color.white);
    g0.fillRect(0, 0, getWidth(), getHeight());
    if (stLAS == null) return;
    g0.setFont(new Font("Dialog", Font.PLAIN, 9));
    int y1 = getY(dEnd);
    // The depth column is clipped to the data area and translated back so getY values apply
    // unchanged.
    Graphics2D g = (Graphics2D) g0.create(0, HEAD, DEPTH, y1 - HEAD);
    g.translate(0, -HEAD);
    drawDepth(g);
    for (int t : iSel)
    {
      int x = getTrackX(t), w = width(t);
      // Each track draws its data and header through separate clipped copies, so nothing spills
      // into a neighbour.
      Graphics2D gd = (Graphics2D) g0.create();
      Graphics2D gh = (Graphics2D) g0.create();
      gd.clipRect(x, HEAD, w, y1 - HEAD);
      gh.clipRect(x, 0, w, HEAD);
      drawTrack(gd, gh, t, x, w);
      g0.setColor(Color.black);
      g0.drawRect(x, 0, w, HEAD);
      g0.drawRect(x, HEAD, w, y1 - HEAD);
    }
    g0.setColor(Color.black);
    g0.drawString("Depth (ft)", 4, HEAD - 4);
    g0.drawRect(0, HEAD, DEPTH, y1 - HEAD);
  }

  /** drawDepth labels the depth column and marks the perforations */
  private void drawDepth(Graphics2D g)
  {
    int iStep = STEP[STEP.length - 1];
    for (int i = STEP.length - 1; i >= 0; i--)
      if (STEP[i] * dPPF >= 40) iStep = STEP[i];
    g.setColor(Color.black);
    // The first label is the first multiple of the interval at or below dStart's depth.
    for (double d = Math.ceil(dStart / iStep) * iStep; d <= dEnd; d += iStep)
    {
      int y = getY(d);
      g.drawLine(DEPTH - 6, y, DEPTH, y);
      g.drawString("" + (long) d, 4, y + 4);
    }
    g.setColor(Color.red);
    for (int i = 0; stOther != null && i < stOther.iCount; i++)
    {
      int ya = getY(stOther.stItem[i].depthStart);
      // Perforations are drawn at least 2 pixels tall.
      g.fillRect(DEPTH - 12, ya, 5, Math.max(getY(stOther.stItem[i].depthEnd) - ya, 2));
    }
  }

  /** drawTrack draws track t's data with gd and its header with gh */
  private void drawTrack(Graphics2D gd, Graphics2D gh, int t, int x, int w)
  {
    String s = iqstratTracksStruct.TRACK[t][ssAvailablePanel._TYPE];
    gh.setColor(Color.black);
    gh.drawString(iqstratTracksStruct.TRACK[t][ssAvailablePanel._DESCRIPTION], x + 3, 12);
    double dep[] = stLAS.dData[0], n = stLAS.dNull;
    boolean bLog = s.equals("LOG");
    if (s.equals("LINE") || bLog)
    {
      // Track 35 shows only the panel's iPHI curve on a fixed 0.3 to 0 scale, coloured by iThin.
      int c[] = (t == 35) ? new int[] {iPHI} : CRV[t];
      for (int k = 0; k < c.length; k++)
      {
        double d[] = getCurve(c[k]);
        if (d == null) continue;
        double r[] = (t == 35) ? new double[] {0.3, 0} : range(d, n, SCL[c[k]], bLog);
        Color clr = CLR[(t == 35) ? iThin : k];
        curve(gd, x, w, dep, d, n, r, bLog, clr, 0);
        head(gh, x, w, k, name(c[k]), r, clr);
      }
    }
    else if (s.equals("IMAGE"))
    {
      // Tracks below 4 image the iOHM curve on a log scale, others iPHI; without one, the last
      // code in 14 to 33 with data is used.
      int c = (t < 4) ? iOHM : iPHI;
      for (int i = 14; c < 0 && i < 34; i++)
        if (stLAS.checkData(i)) c = i;
      if (c > -1)
        image(gd, gh, x, w, dep, getCurve(c), n, t < 4, name(c));
    }
    else if (s.equals("LITH"))
    {
      // Track 18 classifies by Th/K, 19 by Th/U, the others by code 39.
      double gr[] = getCurve(0), a[] = getCurve((t == 18) ? 49 : (t == 19) ? 48 : 39);
      double u[] = getCurve(38);
      Color clr[] = new Color[dep.length];
      for (int i = 0; i < dep.length; i++)
        clr[i] = lith(t, i, gr, a, u, n);
      fill(gd, x, w, dep, clr);
    }
    else if (s.equals("SEISMIC") && stSS != null)
    {
      // Bulk-density AI is preferred, then the matrix-density AI, then dAIv.
      double ai[] = (stSS.iVRHOB > -1) ? stSS.dAIb : (stSS.iVRHOma > -1) ? stSS.dAIma : stSS.dAIv;
      // t - 37 picks the series of tracks 37 to 42; tracks 38 and 39 both show AI.
      double d[] = new double[][] {stSS.dTime, ai, ai, stSS.dRc, stSS.dSS, stSS.dRicker}[t - 37];
      if (t == 39)
        image(gd, gh, x, w, stSS.depths, d, stSS.dNull, false, "AI");
      else
      {
        double r[] = range(d, stSS.dNull, null, false);
        // Tracks above 39 are symmetric about zero: -0.2 to 0.5 becomes -0.5 to 0.5.
        if (t > 39)
        {
          double m = Math.max(Math.abs(r[0]), Math.abs(r[1]));
          r = new double[] {-m, m};
        }
        Color clr = (t > 40) ? Color.black : CLR[1];
        // Tracks 37 to 39 draw lines, 40 spikes, 41 and 42 wiggles.
        curve(gd, x, w, stSS.depths, d, stSS.dNull, r, false, clr, (t < 40) ? 0 : (t > 40) ? 2 : 1);
        head(gh, x, w, 0, SSN[t - 37] + ((t > 40) ? " " + fmt(stSS.dHz) + " Hz" : ""), r, clr);
      }
    }
    else if (s.equals("TOPS") && stStrat != null)
    {
      for (int i = 0; i < stStrat.iCount; i++)
      {
        stratStruct st = stStrat.stItem[i];
        // A top's base is the next deeper top, else dEnd, so the list's order does not matter.
        double dBase = dEnd;
        for (int j = 0; j < stStrat.iCount; j++)
          if (stStrat.stItem[j].depthStart > st.depthStart)
            dBase = Math.min(dBase, stStrat.stItem[j].depthStart);
        int ya = getY(st.depthStart);
        gd.setColor((st.iRGB != null) ? new Color(st.iRGB[0], st.iRGB[1], st.iRGB[2])
                                      : Color.lightGray);
        gd.fillRect(x, ya, w, getY(dBase) - ya);
        gd.setColor(Color.black);
        gd.drawLine(x, ya, x + w, ya);
        gd.drawString(st.sName, x + 3, ya + 11);
        if (st.sICS != null && st.sICS.length() > 0)
          gd.drawString(st.sICS + " " + st.dAgeStart + "-" + st.dAgeEnd + " Ma",
                        x + 3, ya + 22);
      }
    }
  }

  /** head writes curve k's name and scale ends in the track header */
  private void head(Graphics2D g, int x, int w, int k, String sName, double r[], Color clr)
  {
    // Curves are 18 pixels apart; the fifth ends at 26 + 72 + 11 = 109, just inside HEAD.
    int y = 26 + 18 * k;
    String sHi = fmt(r[1]);
    g.setColor(clr);
    g.drawString(sName, x + (w - g.getFontMetrics().stringWidth(sName)) / 2, y);
    g.drawString(fmt(r[0]), x + 2, y + 9);
    g.drawString(sHi, x + w - 2 - g.getFontMetrics().stringWidth(sHi), y + 9);
    g.drawLine(x + 2, y + 11, x + w - 2, y + 11);
  }

  /** curve draws d against dep: iMode 0 lines, 1 spikes from zero, 2 wiggle with positive fill */
  private void curve(Graphics2D g, int x, int w, double dep[], double d[], double n,
                     double r[], boolean bLog, Color clr, int iMode)
  {
    // Spikes and wiggles start from the x of zero.
    int xc = (iMode > 0) ? xOf(0, r, false, x, w) : x, xp = 0, yp = 0;
    boolean bPrev = false;
    g.setColor(clr);
    for (int i = 0; d != null && i < d.length; i++)
    {
      boolean bOK = !bad(d[i], n, bLog);
      int xv = bOK ? xOf(d[i], r, bLog, x, w) : 0, yv = getY(dep[i]);
      if (bOK && iMode == 1)
        g.drawLine(xc, yv, xv, yv);
      // The wiggle is filled only right of zero, the positive side.
      if (bOK && bPrev && iMode == 2)
        g.fillPolygon(new int[] {xc, Math.max(xp, xc), Math.max(xv, xc), xc},
                      new int[] {yp, yp, yv, yv}, 4);
      if (bOK && bPrev && iMode != 1)
        g.drawLine(xp, yp, xv, yv);
      // A null sample breaks the line, so no segment bridges it.
      bPrev = bOK;
      xp = xv;
      yp = yv;
    }
  }

  /** image fills each sample with a colour ramp of d over its range */
  private void image(Graphics2D gd, Graphics2D gh, int x, int w, double dep[], double d[],
                     double n, boolean bLog, String sName)
  {
    if (d == null) return;
    double r[] = range(d, n, null, bLog);
    Color c0 = bLog ? new Color(90, 40, 0) : Color.white;
    Color c1 = bLog ? new Color(255, 250, 190) : new Color(0, 0, 160);
    Color clr[] = new Color[d.length];
    for (int i = 0; i < d.length; i++)
      if (!bad(d[i], n, bLog)) clr[i] = ramp(c0, c1, frac(d[i], r[0], r[1], bLog));
    fill(gd, x, w, dep, clr);
    head(gh, x, w, 0, sName, r, Color.black);
  }

  /** fill paints each sample's depth interval in its colour, skipping nulls */
  private void fill(Graphics2D g, int x, int w, double dep[], Color clr[])
  {
    int m = dep.length - 1;
    for (int i = 0; i <= m; i++)
    {
      if (clr[i] == null) continue;
      // Each sample covers half-way to its neighbours; depths 1000 and 1000.5 give the first
      // sample 1000 to 1000.25.
      int ya = getY((dep[Math.max(i - 1, 0)] + dep[i]) / 2);
      int yb = getY((dep[Math.min(i + 1, m)] + dep[i]) / 2);
      g.setColor(clr[i]);
      // Every sample is at least 1 pixel tall.
      g.fillRect(x, ya, w, Math.max(yb - ya, 1));
    }
  }

  /**
   * lith classifies sample i of track t: 0 by shale fraction, 18 by Th/K, 19 by Th/U classes,
   * 29-30 shale when the shale fraction passes 0.5, else the mineral nearest to Rhomaa (and Umaa
   * for 29). Null where the data are null.
   */
  private Color lith(int t, int i, double gr[], double a[], double u[], double n)
  {
    double v = vsh(gr, i, n);
    if (t == 0) return (v < 0) ? null : ramp(SAND, SHALE, v);
    if (a == null || a[i] == n) return null;
    if (t == 18 || t == 19)
    {
      double lim[] = (t == 18) ? THK : THU;
      int k = 0;
      while (k < lim.length && a[i] >= lim[k]) k++;
      return (t == 18) ? THKC[k] : THUC[k];
    }
    // A missing GR gives -1, so the sample is then classed by mineral, not as shale.
    if (v > 0.5) return SHALE;
    boolean bU = (t == 29 && u != null && u[i] != n);
    int m = 0;
    double best = Double.MAX_VALUE;
    for (int j = 0; j < 3; j++)
    {
      // Scaling by 0.22 and 9 weighs Rhomaa and Umaa alike; a Rhomaa of 2.70 alone gives
      // limestone. Ties keep the earlier mineral.
      double e = Math.pow((a[i] - RMA[j]) / 0.22, 2) + (bU ? Math.pow((u[i] - UMA[j]) / 9, 2) : 0);
      if (e < best)
      {
        best = e;
        m = j;
      }
    }
    return MIN[m];
  }

  /** vsh is the shale fraction from GR (the shale list's clean/shale GR, else 30/120), -1 if none */
  private double vsh(double gr[], int i, double n)
  {
    if (gr == null || gr[i] == n) return -1;
    double cl = 30, sh = 120, d = stLAS.dData[0][i];
    for (int j = 0; stShale != null && j < stShale.iCount; j++)
    {
      iqstratShaleStruct p = stShale.stItem[j];
      // When shale intervals overlap, the later one wins.
      if (d >= p.depthStart && d <= p.depthEnd)
      {
        cl = p.dGammaMin;
        sh = p.dGammaMax;
      }
    }
    // GR 75 with 30 and 120 gives 0.5; the result is clamped to 0 to 1.
    return Math.max(0, Math.min(1, (gr[i] - cl) / (sh - cl)));
  }
}
