/*
 * Models tasks as integer vertices of a directed graph, where addEdge(x, y) records that y depends
 * on x, and topologicalSort returns a run order using Kahn's algorithm.
 */
package vallavel.com.novel.task;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Vector;

public class TaskGraph {
    // 任务数
    public int mSize;
    // 邻接表：每个任务指向依赖它的任务
    public List<Integer>[] mAdj;

    public TaskGraph(int size) {
        this.mSize = size;
        // Java forbids creating generic arrays, so a raw ArrayList array is created and each slot
        // then gets its own empty list.
        this.mAdj = new ArrayList[mSize];

        for (int i = 0; i < mSize; i++) {
            mAdj[i] = new ArrayList<>();
        }
    }

    // 实现拓扑排序
    public Vector<Integer> topologicalSort() {
        int[] inDegree = new int[mSize]; // 创建一个新数组用于保存任务的入度
        int visited = 0;
        // A task's in-degree counts how many tasks it waits on; e.g. edges 0→2 and 1→2 give task 2
        // an in-degree of 2.
        for (int i = 0; i < mSize; i++) {
            for (int dependent : mAdj[i]) {
                inDegree[dependent]++;
            }
        }
        Queue<Integer> queue = new LinkedList<>();
        for (int i = 0; i < mSize; i++) {
            // 找到一个入度为0的任务
            if (inDegree[i] == 0) {
                queue.add(i);
            }
        }
        Vector<Integer> sorted = new Vector<>();
        while (!queue.isEmpty()) {
            int task = queue.poll();
            sorted.add(task);
            for (int dependent : mAdj[task]) {
                inDegree[dependent]--;
                if (inDegree[dependent] == 0) {
                    queue.add(dependent);
                }
            }
            visited++;
        }
        // Tasks on a cycle never reach in-degree zero, so fewer than mSize are visited and the
        // sort throws instead of returning a partial order.
        if (visited != mSize) {
            throw new IllegalStateException("Exists a cycle in the graph");
        }
        return sorted;
    }

    /**
     * Both indexes must lie in 0..mSize-1; a duplicate edge is counted twice in the in-degree and
     * also decremented twice, so the sort stays consistent.
     */
    public void addEdge(int x, int y) {
        mAdj[x].add(y);
    }
}
