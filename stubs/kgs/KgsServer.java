// Stand-in for the KGS well database server: answers the program's well requests from the files beside it.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

/**
 * Run from the project root: java stubs/kgs/KgsServer.java [port] [data folder].
 * GET /wells?name=TEXT, /las?api=API, /tops?api=API, /perfs?api=API; 404 for an unknown well.
 */
public class KgsServer
{
  static Path dir;

  public static void main(String[] args) throws IOException
  {
    int iPort = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
    dir = Paths.get(args.length > 1 ? args[1] : "stubs/kgs");
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), iPort), 0);
    server.createContext("/", KgsServer::answer);
    server.start();
    System.out.println("KGS stand-in on port " + iPort + ", data in " + dir.toAbsolutePath());
  }

  /** Answers one request. */
  static void answer(HttpExchange ex) throws IOException
  {
    String sPath = ex.getRequestURI().getPath();
    String sArg = param(ex.getRequestURI().getRawQuery(), sPath.equals("/wells") ? "name" : "api");
    StringBuilder sb = new StringBuilder();
    int iCode = 200;
    List<String> wells = rows("wells.csv");

    if (sPath.equals("/wells"))
    {
      String sText = sArg.toLowerCase();
      for (String s : wells)
      {
        String f[] = s.toLowerCase().split(",");
        if (f[0].contains(sText) || f[1].contains(sText))
          sb.append(s).append('\n');
      }
    }
    else if (wells.stream().noneMatch(s -> s.startsWith(sArg + ",")))
      iCode = 404;
    else if (sPath.equals("/las"))
    {
      Path p = dir.resolve(sArg + ".las");
      if (Files.exists(p))
        sb.append(Files.readString(p));
      else
        iCode = 404;
    }
    else if (sPath.equals("/tops") || sPath.equals("/perfs"))
    {
      for (String s : rows(sPath.substring(1) + ".csv"))
        if (s.startsWith(sArg + ","))
          sb.append(s.substring(sArg.length() + 1)).append('\n');
    }
    else
      iCode = 404;

    byte b[] = (iCode == 404 ? "Not found\n" : sb.toString()).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
    ex.sendResponseHeaders(iCode, b.length == 0 ? -1 : b.length);
    try (OutputStream out = ex.getResponseBody()) { out.write(b); }
  }

  /** The decoded value of one query parameter, "" when absent. */
  static String param(String sQuery, String sKey)
  {
    if (sQuery != null)
      for (String s : sQuery.split("&"))
        if (s.startsWith(sKey + "="))
          return URLDecoder.decode(s.substring(sKey.length() + 1), StandardCharsets.UTF_8);
    return "";
  }

  /** The non-blank lines of a CSV data file, header left out. */
  static List<String> rows(String sFile) throws IOException
  {
    List<String> list = Files.readAllLines(dir.resolve(sFile));
    list.remove(0);
    list.removeIf(s -> s.isBlank());
    return list;
  }
}
