package iqstrat;

/**
 * A depth interval with the gamma ray of its clean rock and of its shale.
 */
public class iqstratShaleStruct
{
  /**
   * iqstratShaleUtility.add copies these four fields; a new field must be added there as well.
   */
  public double depthStart = 0.0;
  public double depthEnd   = 0.0;
  public double dGammaMin  = 0.0;   // clean rock
  public double dGammaMax  = 0.0;   // shale
}
