/*
 * Checks that TaskSorter.sortTasks, called twice, sorts the second batch alone: the result for
 * Second must not include the First of the earlier call.
 */
package vallavel.com.novel.task;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import vallavel.com.novel.launch.Task;

@RunWith(RobolectricTestRunner.class)
public class TaskSorterTest {
    static class First extends Task {
        /**
         * First reports high priority; Second keeps whatever Task returns.
         */
        @Override
        public boolean isHighPriority() {
            return true;
        }
    }

    static class Second extends Task {
    }

    @Test
    public void aLaterBatchIsSortedWithoutTheTasksOfTheEarlierOne() {
        Task first = new First();
        assertEquals(Collections.singletonList(first), TaskSorter.sortTasks(Collections.singletonList(first), Arrays.asList(First.class)));
        Task second = new Second();
        List<Task> later = TaskSorter.sortTasks(Collections.singletonList(second), Arrays.asList(Second.class));
        assertEquals(Collections.singletonList(second), later);
    }
}
