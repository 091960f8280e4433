/*
 * Turns a list of startup tasks into a run order: sortTasks resolves each declared dependency
 * class to an index, builds a TaskGraph with an edge from dependency to dependent, sorts it
 * topologically, and orderTasks regroups the result. Depended-on tasks come first, then
 * high-priority tasks, then the rest, each group keeping topological order. orderTasks also
 * appends the first two groups to the shared static sortedTasks list, which therefore grows with
 * every call.
 */
package vallavel.com.novel.task;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import vallavel.com.novel.utils.DebugLog;
import vallavel.com.novel.launch.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 启动任务拓扑排序
 */
public class TaskSorter {

    // 被依赖任务与优先任务，多次排序时累积保存
    public static List<Task> sortedTasks = new ArrayList<>();

    /**
     * Returns the class's position in clsList when it is present there; otherwise it matches
     * dispatched tasks by simple class name, and returns -1 when neither lookup finds it.
     */
    public static int indexOfTask(List<Task> dispatchedTasks, List<Class<? extends Task>> clsList, Class cls) {
        int index = clsList.indexOf(cls);
        if (index >= 0) {
            return index;
        }
        int count = dispatchedTasks.size();
        for (int i = 0; i < count; ++i) {
            if (cls.getSimpleName().equals(dispatchedTasks.get(i).getClass().getSimpleName())) {
                return i;
            }
        }
        return index;
    }

    /**
     * Synchronized on the class, so concurrent sortTasks calls don't interleave their appends to
     * the static sortedTasks list.
     */
    public static synchronized List<Task> sortTasks(List<Task> dispatchedTasks, List<Class<? extends Task>> clsList) {
        long makeTime = System.currentTimeMillis();
        // 被其他任务依赖的任务下标
        Set<Integer> dependedIndexes = new ArraySet<>();
        TaskGraph graph = new TaskGraph(dispatchedTasks.size());
        int dependencyIndex;
        for (int i = 0; i < dispatchedTasks.size(); ++i) {
            Task task = dispatchedTasks.get(i);
            // Tasks that ignore dependencies or declare none add no incoming edges, though other
            // tasks may still depend on them.
            if (task.ignoresDependencies() || task.dependsOn() == null || task.dependsOn().size() == 0) {
                continue;
            }
            for (Class cls : task.dependsOn()) {
                dependencyIndex = indexOfTask(dispatchedTasks, clsList, cls);
                // An unresolved dependency aborts the whole sort, naming both the task and the
                // missing class.
                if (dependencyIndex < 0) {
                    throw new IllegalStateException(task.getClass().getSimpleName() + " depends on " + cls.getSimpleName() + " can not be found in task list ");
                }
                dependedIndexes.add(dependencyIndex);
                graph.addEdge(dependencyIndex, i);
            }
        }
        // topologicalSort throws IllegalStateException when the declared dependencies form a
        // cycle.
        List<Task> sortedTasks = orderTasks(dispatchedTasks, dependedIndexes, graph.topologicalSort());
        DebugLog.info("task analyse cost makeTime " + (System.currentTimeMillis() - makeTime));
        onTasksSorted(sortedTasks);
        return sortedTasks;
    }

    // 按拓扑结果分组：被依赖任务、优先任务在前，其余任务在后
    @NonNull
    public static List<Task> orderTasks(List<Task> dispatchedTasks, Set<Integer> dependedIndexes, List<Integer> sortedIndexes) {
        List<Task> sortedTasks = new ArrayList<>(dispatchedTasks.size());
        List<Task> dependedTaskList = new ArrayList<>();
        List<Task> mainTaskList = new ArrayList<>();
        List<Task> highPriorityTaskList = new ArrayList<>();
        for (Integer index : sortedIndexes) {
            // A depended-on task goes in the first group even if it is high priority; e.g. sorted
            // indexes [0, 2, 1], with 0 depended on and 1 high priority, yield tasks 0, 1, 2.
            if (dependedIndexes.contains(index)) {
                dependedTaskList.add(dispatchedTasks.get(index));
            } else {
                Task task = dispatchedTasks.get(index);
                if (task.isHighPriority()) {
                    highPriorityTaskList.add(task);
                } else {
                    mainTaskList.add(task);
                }
            }
        }
        // Only depended-on and high-priority tasks are added to the static list; main tasks are
        // left out of it.
        TaskSorter.sortedTasks.addAll(dependedTaskList);
        TaskSorter.sortedTasks.addAll(highPriorityTaskList);
        sortedTasks.addAll(dependedTaskList);
        sortedTasks.addAll(highPriorityTaskList);
        sortedTasks.addAll(mainTaskList);
        return sortedTasks;
    }

    public static void onTasksSorted(List<Task> sortedTasks) {
    }
}
