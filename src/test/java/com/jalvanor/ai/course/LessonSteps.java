package com.jalvanor.ai.course;

import static org.junit.Assert.assertEquals;

import com.jalvanor.ai.AppTest;
import com.jalvanor.ai.course.viewModel.CourseViewModel;

/** Steps the lesson tests share: sign in, buy a free course (101, 62) by a free order, finish lessons in order. */
public final class LessonSteps {
    private LessonSteps() {
    }

    public static void learnerOf101(String mobile, int... finished) {
        learner(mobile, 101, finished);
    }

    public static void learner(String mobile, int course, int... finished) {
        AppTest.signIn(mobile);
        CourseViewModel vm = new CourseViewModel();
        vm.createOrder(course, 0, 0);
        AppTest.until("free order", () -> vm.createOrderData().getValue() != null);
        assertEquals(0, vm.createOrderData().getValue().getCode());
        for (int id : finished) {
            CourseViewModel f = new CourseViewModel();
            f.setContentFinished(id);
            AppTest.until("finish " + id, () -> f.setContentFinishedData().getValue() != null);
            assertEquals(0, f.setContentFinishedData().getValue().getCode());
        }
    }
}
