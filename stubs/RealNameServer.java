import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;

//Stand-in for the account server: just /real. Prints its port.
public class RealNameServer {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/real", ex -> {
            String form = "&" + new String(ex.getRequestBody().readAllBytes(), "UTF-8") + "&";
            String name = URLDecoder.decode(form.replaceFirst(".*&name=([^&]*)&.*|.*", "$1"), "UTF-8");
            boolean ok = !name.trim().isEmpty() && form.matches(".*&idCard=\\d{17}[\\dX]&.*");
            byte[] reply = ("{\"code\":" + (ok ? 0 : 1) + ",\"desc\":\"" + (ok ? "认证成功" : "姓名或身份证号有误") + "\"}")
                    .getBytes("UTF-8");
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        server.start();
        System.out.println(server.getAddress().getPort());
    }
}
