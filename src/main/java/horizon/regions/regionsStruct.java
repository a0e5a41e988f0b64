package horizon.regions;

/**
 * A perforated interval, top and base depth.
 */
public class regionsStruct
{
  /**
   * Top and base; kgsSearchKGSFrame fills them from the first two values of a perfs row.
   */
  public double depthStart = 0.0;
  public double depthEnd   = 0.0;
}
