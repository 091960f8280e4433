/*
 * Declares the hooks a start-up sorter reads: dependencies, whether to skip them, and priority.
 * They default to none, false and false, so a subclass overrides only what it needs.
 */
package vallavel.com.novel.launch;

import java.util.List;

/**
 * A start-up task; TaskSorter puts each after the tasks it depends on, the tasks that others depend on and the
 * high-priority ones first.
 */
public abstract class Task {

    /** The task classes that must run first; null or empty for none. */
    public List<Class<? extends Task>> dependsOn() {
        return null;
    }

    public boolean ignoresDependencies() {
        return false;
    }

    public boolean isHighPriority() {
        return false;
    }
}
