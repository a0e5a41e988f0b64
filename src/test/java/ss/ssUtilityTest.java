/*
 * Tests ssUtility.compute, which turns a log into a synthetic seismogram struct. log builds n rows
 * one foot apart from 1000 ft with one curve that steps from a to b at row k. add appends a second
 * such curve as column 2. The tests trace two-way time from sonic, reflection coefficients from
 * velocity or density impedance, a sonic derived from porosity, the Ricker wavelet, and null
 * results when no sonic source exists.
 */
package ss;

import static org.junit.Assert.*;

import las.lasFileDataStruct;
import org.junit.Test;

public class ssUtilityTest
{
  /** n rows at 1 ft from 1000 with curve c; values a above row k, b from row k on */
  static lasFileDataStruct log(int n, int c, double a, double b, int k)
  {
    lasFileDataStruct st = new lasFileDataStruct();
    st.iRows = n;
    st.dData = new double[][] {new double[n], new double[n]};
    for (int i = 0; i < n; i++) { st.dData[0][i] = 1000 + i; st.dData[1][i] = i < k ? a : b; }
    st.setColumn(c, 1);
    return st;
  }

  static void add(lasFileDataStruct st, int c, double a, double b, int k)
  {
    lasFileDataStruct s = log(st.iRows, c, a, b, k);
    // Only the new curve's values are taken; its depth column matches st's.
    st.dData = new double[][] {st.dData[0], st.dData[1], s.dData[1]};
    st.setColumn(c, 2);
  }

  @Test
  public void velocityStepGivesOnePositiveSpikeAndSeismogramPeak()
  {
    lasFileDataStruct st = log(101, 6, 80, 60, 50);
    st.dData[1][10] = st.dNull;                 // takes the last valid DT
    ssStruct ss = ssUtility.compute(st, 25);
    assertEquals(0.16, ss.dTime[1], 1e-9);      // 2 x 1 ft x 80 usec/ft = 160 usec
    // Each interval uses the DT of the row it ends on: rows 1-49 at 80 give 49 x 0.16 ms, and rows
    // 50-100 at 60 give 51 x 0.12 ms.
    assertEquals(49 * 0.16 + 51 * 0.12, ss.dTime[100], 1e-9);
    assertEquals(80, ss.dDT[10], 0);
    // checkData(2) is false here with DT alone, and true in the next test once RHOB is added.
    assertFalse(ss.checkData(2));
    // Velocity is 1e6 / DT ft/s: 16667 below the step and 12500 above it, giving rc = 4167 /
    // 29167, about 0.143.
    double rc = (1e6 / 60 - 1e6 / 80) / (1e6 / 60 + 1e6 / 80);
    assertEquals(rc, ss.dRc[50], 1e-12);
    assertEquals(rc, ss.dRcMax, 1e-12);
    // The null at row 10 becomes 80 like its neighbours, so it makes no contrast.
    assertEquals(0, ss.dRc[10], 0);
    assertEquals(0, ss.dRc[51], 0);
    assertEquals(ss.dSSMax, ss.dSS[50], 0);
    assertTrue(ss.dSS[50] > ss.dSS[49] && ss.dSS[50] > ss.dSS[51]);
  }

  @Test
  public void densityImpedanceIsPreferred()
  {
    lasFileDataStruct st = log(11, 6, 100, 100, 0);
    add(st, 5, 2.0, 2.5, 5);                    // RHOB
    ssStruct ss = ssUtility.compute(st, 25);
    assertTrue(ss.checkData(2));
    // DT 100 gives 10000 ft/s; impedances are 20000 and 25000, so rc = 5000 / 45000.
    assertEquals(0.5 / 4.5, ss.dRc[5], 1e-12);
    assertEquals(25000, ss.dAIMax, 1e-9);
    assertEquals(10000, ss.dAIMin, 1e-9);
  }

  @Test
  public void sphiOnlyByWyllieAndNullWithoutSonic()
  {
    ssStruct ss = ssUtility.compute(log(5, 9, 0.1, 0.1, 0), 25);
    // SPHI 0.1 gives DT = 47.6 + 0.1 x (189 - 47.6) = 61.74.
    assertEquals(47.6 + 0.1 * (189 - 47.6), ss.dDT[3], 1e-9);
    // A GR curve alone gives no sonic, so compute returns null.
    assertNull(ssUtility.compute(log(5, 0, 50, 50, 0), 25));
    assertNull(ssUtility.compute(null, 25));
  }

  @Test
  public void rickerPeaksAtMiddleAndNarrowsWithFrequency()
  {
    ssStruct ss = ssUtility.compute(log(201, 6, 100, 100, 0), 25);
    // With 201 rows the wavelet's centre sample is 100, where it equals 1.
    assertEquals(1, ss.dRicker[100], 1e-12);
    double r25 = ss.dRicker[120];               // 4 ms from the centre
    ssUtility.setRicker(ss, 40);
    assertEquals(40, ss.dHz, 0);
    assertEquals(1, ss.dRicker[100], 1e-12);
    // At 40 Hz the wavelet is narrower, so the same offset gives a smaller value that is still
    // positive.
    assertTrue(ss.dRicker[120] < r25 && ss.dRicker[120] > 0);
  }
}
