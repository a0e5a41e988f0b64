/*
 * Static tables that describe the plot's tracks and the headers of their sources. A track's row
 * index is its id: TRACK[i][0] is the text of i, from "0" to "84". Column 1 of each row is one of
 * the codes in SOURCE, and COLORS row i holds the header colour for SOURCE row i, with eight rows
 * in each table. Every row of type NONE has status OFF and every ON row has a type ssPlot can
 * draw, so turning a track on also calls for a real type.
 */
package iqstrat;

/**
 * The plot tracks. TRACK row i is track i: {id, source, type, description, status}. The type
 * tells ss.gui.ssPlot how to draw: LINE (linear curves), LOG (log-scale curves), IMAGE (colour
 * ramp of one curve), LITH (lithology colours classified from the data), SEISMIC, TOPS, or NONE
 * for the tracks this program never enables (status OFF). Rows of one source are contiguous;
 * SOURCE {id, header text} and COLORS {r, g, b} give each source's header.
 */
public class iqstratTracksStruct
{
  /**
   * Holds 85 rows, in blocks: LAS 0–36, SS 37–42, ROCK 43–52, TOPS 53–58, PAY 59–68, BRINE 69–74,
   * GEO 75–80 and USER 81–84. 37 rows are ON: 30 of the LAS rows, all 6 SS rows and row 53 of
   * TOPS. A new row must go inside its source's block with its id equal to its index, so every
   * later row must be renumbered.
   */
  public static final String TRACK[][] = {
    {"0", "LAS", "LITH", "Colour Lithology (GR)", "ON"},
    {"1", "LAS", "LINE", "GR / CGR / SP / CAL", "ON"},
    {"2", "LAS", "IMAGE", "Resistivity Imager", "ON"},
    {"3", "LAS", "IMAGE", "Resistivity Imager (narrow)", "ON"},
    {"4", "LAS", "LOG", "Induction Resistivity", "ON"},
    {"5", "LAS", "LOG", "Micro-Resistivity", "ON"},
    {"6", "LAS", "LOG", "Resistivity", "ON"},
    {"7", "LAS", "LOG", "Laterolog Resistivity", "ON"},
    {"8", "LAS", "LOG", "Normal Resistivity", "ON"},
    {"9", "LAS", "LOG", "Array Induction (AHT)", "ON"},
    {"10", "LAS", "NONE", "Resistivity Ratio", "OFF"},
    {"11", "LAS", "IMAGE", "Porosity Imager", "ON"},
    {"12", "LAS", "IMAGE", "Porosity Imager (narrow)", "ON"},
    {"13", "LAS", "LINE", "NPHI / RHOB / PE", "ON"},
    {"14", "LAS", "LINE", "NPHI / DPHI (Litho-Density)", "ON"},
    {"15", "LAS", "LINE", "Sonic DT / SPHI", "ON"},
    {"16", "LAS", "LINE", "Temperature", "ON"},
    {"17", "LAS", "LOG", "Permeability", "ON"},
    {"18", "LAS", "LITH", "Colour Lithology (Th/K)", "ON"},
    {"19", "LAS", "LITH", "Colour Lithology (Th/U)", "ON"},
    {"20", "LAS", "LINE", "Spectral GR Th / U / K", "ON"},
    {"21", "LAS", "LINE", "Th/U and Th/K Ratios", "ON"},
    {"22", "LAS", "LINE", "Rhomaa - Umaa", "ON"},
    {"23", "LAS", "LINE", "Rhomaa - NPHI", "ON"},
    {"24", "LAS", "NONE", "Porosity Difference", "OFF"},
    {"25", "LAS", "LINE", "Linear Curves", "ON"},
    {"26", "LAS", "LOG", "Log Curves", "ON"},
    {"27", "LAS", "LINE", "GR Counts", "ON"},
    {"28", "LAS", "LINE", "Neutron Counts", "ON"},
    {"29", "LAS", "LITH", "Colour Lithology (Rhomaa-Umaa)", "ON"},
    {"30", "LAS", "LITH", "Colour Lithology (Rhomaa-NPHI)", "ON"},
    {"31", "LAS", "NONE", "Lithology Symbols", "OFF"},
    {"32", "LAS", "NONE", "Rock Column", "OFF"},
    {"33", "LAS", "NONE", "Rock Column (Porosity)", "OFF"},
    {"34", "LAS", "NONE", "Rock Fabric", "OFF"},
    {"35", "LAS", "LINE", "Porosity (thin)", "ON"},
    {"36", "LAS", "NONE", "Texture", "OFF"},
    {"37", "SS", "SEISMIC", "Two-Way Time", "ON"},
    {"38", "SS", "SEISMIC", "Acoustic Impedance", "ON"},
    {"39", "SS", "SEISMIC", "Acoustic Impedance (colour)", "ON"},
    {"40", "SS", "SEISMIC", "Reflection Coefficients", "ON"},
    {"41", "SS", "SEISMIC", "Synthetic Seismogram", "ON"},
    {"42", "SS", "SEISMIC", "Ricker Wavelet", "ON"},
    {"43", "ROCK", "NONE", "Core Porosity", "OFF"},
    {"44", "ROCK", "NONE", "Core Permeability", "OFF"},
    {"45", "ROCK", "NONE", "Core Grain Density", "OFF"},
    {"46", "ROCK", "NONE", "Core Water Saturation", "OFF"},
    {"47", "ROCK", "NONE", "Core Oil Saturation", "OFF"},
    {"48", "ROCK", "NONE", "Core Lithology", "OFF"},
    {"49", "ROCK", "NONE", "Core Description", "OFF"},
    {"50", "ROCK", "NONE", "Fossils", "OFF"},
    {"51", "ROCK", "NONE", "Sedimentary Structures", "OFF"},
    {"52", "ROCK", "NONE", "Core Photos", "OFF"},
    {"53", "TOPS", "TOPS", "Stratigraphic Units", "ON"},
    {"54", "TOPS", "NONE", "Depositional Environment", "OFF"},
    {"55", "TOPS", "NONE", "Sequence Stratigraphy", "OFF"},
    {"56", "TOPS", "NONE", "Formation Tops", "OFF"},
    {"57", "TOPS", "NONE", "Geologic Time", "OFF"},
    {"58", "TOPS", "NONE", "Perforations", "OFF"},
    {"59", "PAY", "NONE", "Water Saturation", "OFF"},
    {"60", "PAY", "NONE", "Bulk Volume Water", "OFF"},
    {"61", "PAY", "NONE", "Effective Porosity", "OFF"},
    {"62", "PAY", "NONE", "Shale Volume", "OFF"},
    {"63", "PAY", "NONE", "Pay Flag", "OFF"},
    {"64", "PAY", "NONE", "Moveable Hydrocarbon Index", "OFF"},
    {"65", "PAY", "NONE", "Water Resistivity", "OFF"},
    {"66", "PAY", "NONE", "Cementation Exponent", "OFF"},
    {"67", "PAY", "NONE", "Saturation Exponent", "OFF"},
    {"68", "PAY", "NONE", "Flow Units", "OFF"},
    {"69", "BRINE", "NONE", "Brine Salinity", "OFF"},
    {"70", "BRINE", "NONE", "Brine Resistivity", "OFF"},
    {"71", "BRINE", "NONE", "Brine Chloride", "OFF"},
    {"72", "BRINE", "NONE", "Brine Sodium", "OFF"},
    {"73", "BRINE", "NONE", "Brine Calcium", "OFF"},
    {"74", "BRINE", "NONE", "Brine Sulfate", "OFF"},
    {"75", "GEO", "NONE", "Geologist Remarks", "OFF"},
    {"76", "GEO", "NONE", "Sample Description", "OFF"},
    {"77", "GEO", "NONE", "Mud Log Shows", "OFF"},
    {"78", "GEO", "NONE", "Drilling Rate", "OFF"},
    {"79", "GEO", "NONE", "Gas Chromatograph", "OFF"},
    {"80", "GEO", "NONE", "Bit Record", "OFF"},
    {"81", "USER", "NONE", "User Curve 1", "OFF"},
    {"82", "USER", "NONE", "User Curve 2", "OFF"},
    {"83", "USER", "NONE", "User Curve 3", "OFF"},
    {"84", "USER", "NONE", "User Curve 4", "OFF"}
  };

  /**
   * Maps a TRACK row's source code to its header text. Its order, with SS sixth, differs from the
   * block order in TRACK, where SS comes right after LAS, so a source's index here is not its
   * block's place in TRACK.
   */
  public static final String SOURCE[][] = {
    {"LAS", "Log Data (LAS)"},
    {"ROCK", "Core / Rock Data"},
    {"TOPS", "Stratigraphy"},
    {"PAY", "Petrophysics"},
    {"BRINE", "Brine Data"},
    {"SS", "Synthetic Seismogram"},
    {"GEO", "Geologist Remarks"},
    {"USER", "User Defined"}
  };

  /**
   * Header colours as RGB triples from 0 to 255, taken by the index of the SOURCE row. For
   * example, row 0 {255, 255, 200} goes with LAS and row 5 {255, 220, 220} goes with SS.
   */
  public static final int COLORS[][] = {
    {255, 255, 200}, {235, 215, 185}, {200, 230, 255}, {220, 255, 220},
    {200, 255, 255}, {255, 220, 220}, {235, 235, 235}, {255, 235, 200}
  };
}
