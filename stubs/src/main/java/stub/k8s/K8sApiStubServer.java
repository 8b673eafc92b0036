// Stand-in for a Kubernetes API server, which is not rebuilt here: a small HTTP server on 127.0.0.1
// that keeps deployments, services and pods in memory. Creating a deployment creates its replicas'
// pods; a second object of the same name is refused with 409. It answers only fields that
// client-java's models know.
package stub.k8s;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class K8sApiStubServer {

    private static final Pattern DEPLOYMENTS = Pattern.compile("/apis/apps/v1/namespaces/([^/]+)/deployments");
    private static final Pattern SERVICES = Pattern.compile("/api/v1/namespaces/([^/]+)/services");

    private final ObjectMapper mapper = new ObjectMapper();
    private final Map<String, ObjectNode> deployments = new LinkedHashMap<>();
    private final Map<String, ObjectNode> services = new LinkedHashMap<>();
    private final List<ObjectNode> pods = new ArrayList<>();
    private final HttpServer server;

    /**
     * @param port 端口，0 表示任一空闲端口
     */
    public K8sApiStubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /**
     * 启动并返回所监听的端口
     */
    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = new K8sApiStubServer(args.length > 0 ? Integer.parseInt(args[0]) : 18001).start();
        System.out.println("Kubernetes API stand-in listening on 127.0.0.1:" + port);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Matcher deployment = DEPLOYMENTS.matcher(path);
        Matcher service = SERVICES.matcher(path);
        if ("GET".equals(method) && "/api/v1/pods".equals(path)) {
            ObjectNode list = mapper.createObjectNode().put("apiVersion", "v1").put("kind", "PodList");
            list.putObject("metadata");
            list.putArray("items").addAll(pods);
            respond(exchange, 200, list);
        } else if ("POST".equals(method) && deployment.matches()) {
            ObjectNode created = create(exchange, deployments, deployment.group(1), "apps/v1", "Deployment", "deployments.apps");
            if (created != null) {
                // Pods appear at once, always in phase Running with no owner reference, unlike a
                // real cluster, where a ReplicaSet creates them later and they start Pending.
                createPods(created);
            }
        } else if ("POST".equals(method) && service.matches()) {
            // No cluster IP is allocated here, unlike a real API server, which assigns one to a
            // ClusterIP service.
            create(exchange, services, service.group(1), "v1", "Service", "services");
        } else {
            // Any other method or path, such as reading, updating or deleting one object, gets 404
            // here, while a real API server serves it.
            respond(exchange, 404, status(404, "NotFound", "the server could not find the requested resource"));
        }
    }

    /**
     * 保存请求体中的对象并答 201；同名对象已存在时答 409 并返回 null
     */
    private ObjectNode create(HttpExchange exchange, Map<String, ObjectNode> store, String namespace,
                              String apiVersion, String kind, String resource) throws IOException {
        ObjectNode object = (ObjectNode) mapper.readTree(exchange.getRequestBody());
        ObjectNode metadata = object.with("metadata");
        String name = metadata.path("name").asText();
        if (store.containsKey(namespace + "/" + name)) {
            respond(exchange, 409, status(409, "AlreadyExists", resource + " \"" + name + "\" already exists"));
            return null;
        }
        object.put("apiVersion", apiVersion).put("kind", kind);
        // Only namespace and uid are set, and any namespace is accepted; a real server also sets
        // creationTimestamp and resourceVersion and refuses a missing namespace.
        metadata.put("namespace", namespace).put("uid", UUID.randomUUID().toString());
        store.put(namespace + "/" + name, object);
        respond(exchange, 201, object);
        return object;
    }

    private void createPods(ObjectNode deployment) {
        ObjectNode template = (ObjectNode) deployment.path("spec").path("template");
        int replicas = deployment.path("spec").path("replicas").asInt(1);
        for (int i = 0; i < replicas; i++) {
            ObjectNode pod = mapper.createObjectNode().put("apiVersion", "v1").put("kind", "Pod");
            pod.putObject("metadata")
                    .put("name", deployment.path("metadata").path("name").asText() + "-" + UUID.randomUUID().toString().substring(0, 5))
                    .put("namespace", deployment.path("metadata").path("namespace").asText())
                    .put("uid", UUID.randomUUID().toString())
                    .set("labels", template.path("metadata").path("labels"));
            pod.set("spec", template.path("spec"));
            pod.putObject("status").put("phase", "Running");
            pods.add(pod);
        }
    }

    private ObjectNode status(int code, String reason, String message) {
        ObjectNode status = mapper.createObjectNode().put("apiVersion", "v1").put("kind", "Status");
        return status.put("status", "Failure").put("message", message).put("reason", reason).put("code", code);
    }

    private void respond(HttpExchange exchange, int code, ObjectNode body) throws IOException {
        byte[] bytes = mapper.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
