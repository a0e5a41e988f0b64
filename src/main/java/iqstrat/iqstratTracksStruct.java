package iqstrat;

// SKELETON - helper E replaces
public class iqstratTracksStruct
{
  public static final String TRACK[][] = new String[85][5];
  public static final String SOURCE[][] = new String[8][2];
  public static final int COLORS[][] = new int[8][3];
  static {
    for (int i = 0; i < 85; i++) TRACK[i] = new String[] {""+i, "LAS", "X", "Track "+i, "OFF"};
    for (int i = 0; i < 8; i++) { SOURCE[i] = new String[] {"LAS", "LAS"}; COLORS[i] = new int[] {255,255,255}; }
  }
}
