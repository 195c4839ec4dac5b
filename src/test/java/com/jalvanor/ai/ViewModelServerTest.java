/*
 * Calls CourseViewModel and MineViewModel methods directly and reads their LiveData, which are
 * filled from StubServer through the app's Retrofit. One test signs in, orders course 101 for free
 * and walks its lessons up to exam answers. The other repeats the phone-code sign-in through
 * MineViewModel and stores the token it returns.
 */
package com.jalvanor.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.jalvanor.ai.common.base.ResultBean;
import com.jalvanor.ai.course.model.CourseInfoBean;
import com.jalvanor.ai.course.model.CourseStudyContent;
import com.jalvanor.ai.course.viewModel.CourseViewModel;
import com.jalvanor.ai.login.model.PhoneCodeResp;
import com.jalvanor.ai.mine.viewModel.MineViewModel;
import com.jalvanor.basemodule.utils.UserHelper;
import com.jalvanor.stub.server.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's view models, called as the screens call them, get their data from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ViewModelServerTest {

    @BeforeClass
    public static void server() {
        AppTest.server();
    }

    /**
     * Clearing the LiveData first means an older value is never taken for this reply. For example,
     * the second getCourseStudyContent(3003) waits for a new value instead of returning the
     * earlier locked one.
     */
    static <T> T reply(MutableLiveData<T> data, Runnable call) {
        data.setValue(null);
        call.run();
        AppTest.until("the reply", () -> data.getValue() != null);
        return data.getValue();
    }

    @Test
    public void boughtCourseItsLessonAndAnExamAnswer() {
        AppTest.signIn("13900008101");
        CourseViewModel m = new CourseViewModel();
        // Course 101 is ordered with zeros for the other two arguments, as LessonSteps does for a
        // free order, and the order's status must come back as 1.
        assertEquals(1, reply(m.createOrderData(), () -> m.createOrder(101, 0, 0)).getData().getStatus());
        CourseInfoBean info = reply(m.courseInfoData(), () -> m.getCourseInfo(101)).getData();
        assertTrue(info.is_bought());
        assertEquals("Python入门", info.getCourse_name());
        assertEquals(2, info.getChapter().size());
        assertEquals(3001, info.getLast_study_content_id());
        CourseStudyContent video = reply(m.courseStudyContent(), () -> m.getCourseStudyContent(3001)).getData();
        assertEquals("vid-py-intro-001", video.getVideo_id());
        assertEquals(3002, video.getNext_study_content_id());
        // Content 3003 is refused while 3001 and 3002 are unfinished. After both are marked
        // finished below, the same call returns its three exam exercises.
        assertEquals("该内容尚未解锁", reply(m.courseStudyContent(), () -> m.getCourseStudyContent(3003)).getMsg());
        for (int id : new int[]{3001, 3002}) assertTrue(reply(m.setContentFinishedData(), () -> m.setContentFinished(id)).getData().getHas_reward());
        assertEquals(3, reply(m.courseStudyContent(), () -> m.getCourseStudyContent(3003)).getData().getExam_exercise_list().size());
        // Answer B to 4001 is judged true and A to 4003 false, so both outcomes of the flag are
        // checked.
        assertTrue(reply(m.submitExamAnswerData(), () -> m.submitExamAnswer(4001, "B")).getData());
        assertTrue(!reply(m.submitExamAnswerData(), () -> m.submitExamAnswer(4003, "A")).getData());
    }

    @Test
    public void signInByPhoneCodeStoresTheToken() {
        // Signs out first, so the sign-in below starts without a stored token from the other test.
        AppTest.signOut();
        String phone = "13900008102";
        MineViewModel m = new MineViewModel();
        assertEquals("success", reply(m.getPhoneCodeData(), () -> m.getPhoneCode(phone)).getState());
        // lastCode gives the code StubServer issued for this phone, which a user would read from
        // the text message.
        PhoneCodeResp check = reply(m.checkPhoneCodeData(), () -> m.checkPhoneCode(phone, StubServer.lastCode(phone)));
        assertEquals("success", check.getState());
        ResultBean<String> jwt = reply(m.getUserJWTData(), () -> m.getUserJWT(check.getInfo()));
        assertEquals(0, jwt.getCode());
        UserHelper helper = UserHelper.Companion.getInstance(RuntimeEnvironment.getApplication());
        // Storing the returned token is what makes isLogin true and lets the interceptor send it
        // with getLoginUser.
        helper.token(jwt.getData());
        assertTrue(helper.isLogin());
        assertEquals(phone, reply(m.getLoginUserData(), m::getLoginUser).getData().getPhone());
    }
}
