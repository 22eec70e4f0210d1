/*
 * Adds an elasticsearch entry to the health endpoint, and only when a HealthEndpoint bean exists
 * and HealthEndpoint.PREFIX plus .elasticsearch.enabled is not false. Each getResult call wraps
 * one cluster health request sent through the shared ElasticsearchAsyncClient. A reply becomes an
 * UP or DOWN HealthResult with the response's figures as details. A failed request becomes DOWN
 * with its exception attached.
 */
package io.micronaut.elasticsearch.health;

import co.elastic.clients.elasticsearch.ElasticsearchAsyncClient;
import co.elastic.clients.elasticsearch.cluster.HealthResponse;

import io.micronaut.context.annotation.Requires;
import io.micronaut.core.async.publisher.Publishers;
import io.micronaut.health.HealthStatus;
import io.micronaut.management.endpoint.health.HealthEndpoint;
import io.micronaut.management.health.indicator.HealthIndicator;
import io.micronaut.management.health.indicator.HealthResult;

import jakarta.inject.Singleton;

import java.util.LinkedHashMap;
import java.util.Map;

import org.reactivestreams.Publisher;

/**
 * Adds {@code elasticsearch} to the health endpoint: the cluster's health, DOWN when the cluster is red
 * or can't be reached.
 */
@Requires(beans = HealthEndpoint.class)
@Requires(property = HealthEndpoint.PREFIX + ".elasticsearch.enabled", notEquals = "false")
@Singleton
public class ElasticsearchClientHealthIndicator implements HealthIndicator {

    /**
     * The key under which this result appears in the endpoint's details; the example reads it back
     * by this name.
     */
    static final String NAME = "elasticsearch";

    private final ElasticsearchAsyncClient client;

    /**
     * @param client The client the cluster's health is asked through
     */
    public ElasticsearchClientHealthIndicator(ElasticsearchAsyncClient client) {
        this.client = client;
    }

    @Override
    public Publisher<HealthResult> getResult() {
        // The supplier defers the request until subscription, and handle runs on success and
        // failure alike, so a refused connection yields a DOWN result instead of an error signal.
        return Publishers.fromCompletableFuture(() -> client.cluster().health().handle((health, error) -> {
            if (error != null) {
                return HealthResult.builder(NAME, HealthStatus.DOWN).exception(error).build();
            }
            // Only red counts as DOWN; yellow stays UP, and the stub reports yellow whenever an
            // index has replicas on its single node.
            HealthStatus status = health.status() == co.elastic.clients.elasticsearch._types.HealthStatus.Red ? HealthStatus.DOWN : HealthStatus.UP;
            return HealthResult.builder(NAME, status).details(details(health)).build();
        }));
    }

    private static Map<String, Object> details(HealthResponse health) {
        Map<String, Object> details = new LinkedHashMap<>();
        // Keys follow the cluster health API's snake_case field names, the LinkedHashMap keeps
        // them in this order, and status is the JSON form, such as yellow.
        details.put("cluster_name", health.clusterName());
        details.put("status", health.status().jsonValue());
        details.put("timed_out", health.timedOut());
        details.put("number_of_nodes", health.numberOfNodes());
        details.put("number_of_data_nodes", health.numberOfDataNodes());
        details.put("active_primary_shards", health.activePrimaryShards());
        details.put("active_shards", health.activeShards());
        details.put("relocating_shards", health.relocatingShards());
        details.put("initializing_shards", health.initializingShards());
        details.put("unassigned_shards", health.unassignedShards());
        details.put("delayed_unassigned_shards", health.delayedUnassignedShards());
        details.put("number_of_pending_tasks", health.numberOfPendingTasks());
        details.put("number_of_in_flight_fetch", health.numberOfInFlightFetch());
        details.put("task_max_waiting_in_queue_millis", health.taskMaxWaitingInQueueMillis());
        details.put("active_shards_percent_as_number", health.activeShardsPercentAsNumber());
        return details;
    }
}
