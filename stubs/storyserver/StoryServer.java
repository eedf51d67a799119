/*
 * Stand-in for the story server (http://api.example/story/ and http://stories.example/story/),
 * which can't be had here. It reads the stories file at every request, so a changed file is an
 * update on the server, and computes each answer from it. The app reaches it through Java's
 * http.proxyHost and http.proxyPort settings; no URL in the app changes.
 *
 * Run: StoryServer PORT STORIES_FILE
 */
package storyserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoryServer {
    private final HttpServer server;
    private final File storiesFile;

    public StoryServer(int port, File storiesFile) throws IOException {
        this.storiesFile = storiesFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/story/", this::answer);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String page = exchange.getRequestURI().getPath().substring("/story/".length());
        int status = 200;
        byte[] body;
        try {
            JSONArray post = post(page);
            if (post == null) {
                status = 404;
                body = "not found".getBytes(StandardCharsets.UTF_8);
            } else {
                body = new JSONObject().put("Post", post).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (IOException | JSONException e) {
            status = 500;
            body = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The "Post" array of one page, or null for a page that the server doesn't have. */
    private JSONArray post(String page) throws IOException, JSONException {
        if (!page.equals("storycat.php") && !page.equals("storylist.php") && !page.equals("story.php")) {
            return null;
        }
        String text = new String(Files.readAllBytes(storiesFile.toPath()), StandardCharsets.UTF_8);
        JSONArray categories = new JSONObject(text).getJSONArray("categories");
        JSONArray post = new JSONArray();
        for (int c = 0; c < categories.length(); c++) {
            JSONObject category = categories.getJSONObject(c);
            JSONArray stories = category.getJSONArray("stories");
            if (page.equals("storycat.php")) {
                post.put(new JSONObject()
                        .put("title", category.getString("title"))
                        .put("total_post", String.valueOf(stories.length()))
                        .put("updat", category.getString("updat"))
                        .put("total_cat", String.valueOf(categories.length())));
                continue;
            }
            for (int s = 0; s < stories.length(); s++) {
                JSONObject story = stories.getJSONObject(s);
                if (page.equals("storylist.php")) {
                    post.put(new JSONObject()
                            .put("catname", category.getString("title"))
                            .put("title", story.getString("title"))
                            .put("updat", story.getString("updat"))
                            .put("sr", String.valueOf(post.length() + 1)));
                } else {
                    post.put(new JSONObject()
                            .put("title", story.getString("title"))
                            .put("description", story.getString("description"))
                            .put("updat", story.getString("updat")));
                }
            }
        }
        return post;
    }

    public static void main(String[] args) throws IOException {
        StoryServer server = new StoryServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Story server on 127.0.0.1:" + server.getPort() + ", stories from " + args[1]);
    }
}
