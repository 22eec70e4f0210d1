import co.elastic.clients.elasticsearch.ElasticsearchAsyncClient;
import co.elastic.clients.elasticsearch.cluster.HealthResponse;

import io.micronaut.context.ApplicationContext;
import io.micronaut.elasticsearch.ElasticsearchSettings;
import io.micronaut.management.endpoint.health.HealthEndpoint;
import io.micronaut.management.health.indicator.HealthResult;

import java.util.Map;

import org.apache.http.util.EntityUtils;
import org.elasticsearch.client.Request;
import org.elasticsearch.client.RestClient;

import reactor.core.publisher.Mono;

/**
 * Starts a context against an Elasticsearch server (the stand-in from stubs/ will do), creates an index through the
 * RestClient bean, reads the cluster's health through the ElasticsearchAsyncClient bean and prints the health
 * endpoint's elasticsearch result. The argument is the server's URL, by default the module's default host.
 */
public class ElasticsearchExample {

    public static void main(String[] args) throws Exception {
        String host = args.length > 0 ? args[0] : ElasticsearchSettings.DEFAULT_HOST.toURI();
        try (ApplicationContext context = ApplicationContext.run(Map.of(
                "elasticsearch.http-hosts", host,
                "endpoints.health.details-visible", "ANONYMOUS"))) {
            String index = "books-" + System.currentTimeMillis();
            RestClient restClient = context.getBean(RestClient.class);
            System.out.println("PUT /" + index + ": " + EntityUtils.toString(restClient.performRequest(new Request("PUT", "/" + index)).getEntity()));

            HealthResponse cluster = context.getBean(ElasticsearchAsyncClient.class).cluster().health().get();
            System.out.println("Cluster " + cluster.clusterName() + ": " + cluster.status().jsonValue() + ", "
                    + cluster.activeShards() + " active shards, " + cluster.unassignedShards() + " unassigned");

            HealthResult health = Mono.from(context.getBean(HealthEndpoint.class).getHealth(null)).block();
            HealthResult elasticsearch = (HealthResult) ((Map<?, ?>) health.getDetails()).get("elasticsearch");
            System.out.println("Health endpoint, elasticsearch: " + elasticsearch.getStatus().getName() + " " + elasticsearch.getDetails());
        }
        // The health endpoint's blocking indicators leave an idle Micronaut io thread behind for a minute
        System.exit(0);
    }
}
