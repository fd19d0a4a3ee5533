package app.util;

import components.ComponentSpec;
import components.CycleException;
import components.DependencySpec;
import components.GraphNode;
import components.ProvidedKey;
import components.QualifiedType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Checks that {@link ComponentSpec} objects can be ordered by their declared dependencies.
 */
public abstract class DependencyGraphSorter {
    /**
     * Builds the dependency graph of the given components and checks that it has no cycle.
     *
     * @param components The components to check.
     * @throws IllegalArgumentException if multiple components provide the same type.
     * @throws CycleException if a dependency cycle is detected.
     */
    public static void sortByDependency(ArrayList components) {

        // Map each provided type to the nodes of the components that provide it
        int size = components.size();
        HashMap<ProvidedKey, Set<GraphNode>> dependencyMap = new HashMap<>(size);

        for (ComponentSpec c : (ArrayList<ComponentSpec>) components) {

            GraphNode dynamicComponent = new GraphNode(c);

            for (QualifiedType interfaceName : (Set<QualifiedType>) c.providedTypes) {
                // A kind 0 component may be the only provider of its type, while other kinds share
                // a separate key and may repeat.
                boolean explicitlyExported = (c.kind == 0);
                boolean qualified = !explicitlyExported;
                ProvidedKey key = new ProvidedKey(interfaceName, qualified);
                if (!dependencyMap.containsKey(key)) {
                    dependencyMap.put(key, new HashSet<>());
                }
                Set<GraphNode> edges = dependencyMap.get(key);
                if (!edges.isEmpty() && explicitlyExported) {
                    throw new IllegalArgumentException("Multiple components provide " + interfaceName + ".");
                }
                edges.add(dynamicComponent);
            }
        }

        // Link each node to the nodes that provide its dependencies
        for (Set<GraphNode> edges : dependencyMap.values()) {
            for (GraphNode edge : edges) {
                for (DependencySpec r : (Set<DependencySpec>) edge.component.dependencies) {
                    // Only dependencies with injection 0 create edges.
                    if (r.injection == 0) {
                        // Cardinality 2 looks up the multi-provider key, otherwise the
                        // single-provider key; a missing provider adds no edge.
                        boolean setDependency = (r.cardinality == 2);
                        QualifiedType key = r.target;
                        Set<GraphNode> dependencyNodes = dependencyMap.get(new ProvidedKey(key, setDependency));

                        if (dependencyNodes == null) {
                            continue;
                        }

                        for (GraphNode dependencyNode : dependencyNodes) {
                            edge.dependencies.add(dependencyNode);
                            // Edges are stored in both directions so that removal can update
                            // dependents directly.
                            dependencyNode.dependents.add(edge);
                        }
                    }
                }
            }
        }

        HashSet<GraphNode> allNodes = new HashSet<>();
        for (Set<GraphNode> edges : dependencyMap.values()) {
            allNodes.addAll(edges);
        }

        // Nodes that no other node depends on
        HashSet<GraphNode> roots = new HashSet<>();
        for (GraphNode node : allNodes) {
            if (node.dependents.isEmpty()) {
                roots.add(node);
            }
        }

        // Remove nodes one by one, counting how many can be removed
        int processed = 0;
        // A node is released once every node depending on it has been removed; nodes on a cycle
        // never become roots.
        while (!roots.isEmpty()) {
            // HashSet order leaves the removal order unspecified; only the count matters.
            GraphNode root = roots.iterator().next();
            roots.remove(root);
            processed++;
            for (GraphNode child : (HashSet<GraphNode>) root.dependencies) {
                child.dependents.remove(root);
                if (child.dependents.isEmpty()) {
                    roots.add(child);
                }
            }
        }
        // If every node was removed, there is no cycle.
        if (processed == components.size()) {
            return;
        }
        ArrayList<ComponentSpec> nodesInCycle = new ArrayList<>();
        for (GraphNode node : allNodes) {
            // Nodes that still hold both kinds of links after removal are reported as the cycle.
            if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                nodesInCycle.add(node.component);
            }
        }
        throw new CycleException("Dependency cycle detected: " + Arrays.toString(nodesInCycle.toArray()), 9);
    }


}
