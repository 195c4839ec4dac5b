/*
 * Exposes CourseService's course, exam, coupon, order, payment and SQL-practice requests to the UI
 * as LiveData. Every request method follows one path: it builds arguments (for some, a JSON
 * request body), calls CourseService, passes the stream through dispatchDefault and subscribes.
 * Each response is copied into a new ResultBean(code, data, msg) and assigned to that request's
 * own MutableLiveData. An error assigns a negative code, null data (an empty page list for
 * coupons) and the error message. The UI observes the LiveData from the matching accessor and then
 * calls the request method; repeated calls start new subscriptions, and each result replaces the
 * value held before.
 */
package com.jalvanor.ai.course.viewModel

import androidx.lifecycle.MutableLiveData

import com.jalvanor.ai.common.base.ResultBean
import com.jalvanor.ai.common.base.ResultPageList
import com.jalvanor.ai.course.model.AppHomeBean
import com.jalvanor.ai.course.model.CourseInfoBean
import com.jalvanor.ai.course.model.CourseStudyContent
import com.jalvanor.ai.course.model.Databases
import com.jalvanor.ai.course.model.ExamReport
import com.jalvanor.ai.course.model.FinishResp
import com.jalvanor.ai.course.model.PathCourse
import com.jalvanor.ai.course.model.PayInfoBean
import com.jalvanor.ai.course.model.SQLResult
import com.jalvanor.ai.course.repository.CourseService
import com.jalvanor.ai.home.model.HomeCourse
import com.jalvanor.ai.mine.model.CouponBean
import com.jalvanor.ai.mine.model.OrderBean
import com.jalvanor.ai.study.model.PathCourseInfo
import com.jalvanor.basemodule.component.lifecycle.RxViewModel
import com.jalvanor.basemodule.extentions.dispatchDefault
import com.orhanobut.logger.Logger

import io.reactivex.rxkotlin.subscribeBy

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * Keeps one MutableLiveData per request, so results of different calls never overwrite each other
 * and a failure in one request only touches its own field.
 */
class CourseViewModel : RxViewModel() {
    /**
     * Fed by getMineCourseData, which asks for path 0. mPathCourseInfoData below holds the same
     * kind of result for an explicit path, so both can be observed at once without mixing.
     */
    private val mMineCourseData = MutableLiveData<ResultBean<PathCourseInfo>>()
    private val mPathCourseInfoData = MutableLiveData<ResultBean<PathCourseInfo>>()
    private val mHomeCourseData = MutableLiveData<ResultBean<List<HomeCourse>>>()
    private val mPathCourseData = MutableLiveData<ResultBean<List<PathCourse>>>()
    private val mCourseInfoData = MutableLiveData<ResultBean<CourseInfoBean>>()
    private val mCourseStudyContentData = MutableLiveData<ResultBean<CourseStudyContent>>()
    private val mFinishRespData = MutableLiveData<ResultBean<FinishResp>>()
    private val mRunCodeData = MutableLiveData<ResultBean<String>>()
    private val mSubmitExamAnswerData = MutableLiveData<ResultBean<Boolean>>()
    private val mFeedbackData = MutableLiveData<ResultBean<String>>()
    private val mStartExamData = MutableLiveData<ResultBean<String>>()
    private val mExamReportData = MutableLiveData<ResultBean<ExamReport>>()
    private val mExamTipsData = MutableLiveData<ResultBean<String>>()
    /**
     * Wraps a paged list. On failure it receives an empty ResultPageList instead of null, unlike
     * the other fields.
     */
    private val mUsableCoupon = MutableLiveData<ResultBean<ResultPageList<CouponBean>>>()
    private val mCreateOrderData = MutableLiveData<ResultBean<OrderBean>>()
    private val mPayInfoData = MutableLiveData<ResultBean<PayInfoBean>>()
    private val mCheckOrderData = MutableLiveData<ResultBean<String>>()
    private val mAppHomeData = MutableLiveData<ResultBean<AppHomeBean>>()
    private val mExamAnalysisData = MutableLiveData<ResultBean<CourseStudyContent>>()
    private val mContentTipsData = MutableLiveData<ResultBean<String>>()
    private val mContentAnswerData = MutableLiveData<ResultBean<String>>()
    /**
     * Typed as Any, so observers can read code and msg but get no typed payload.
     */
    private val mLearningDurationData = MutableLiveData<ResultBean<Any>>()
    private val mDatabases = MutableLiveData<ResultBean<Databases>>()
    private val mExecSQLResult = MutableLiveData<ResultBean<SQLResult>>()

    /**
     * Accessors like this return the MutableLiveData itself, so whoever holds it could also assign
     * values. Inside this class, only the request methods write to these fields.
     */
    fun mineCourseData(): MutableLiveData<ResultBean<PathCourseInfo>> = mMineCourseData

    fun getMineCourseData() {
        // Reuses the path-course request with path 0. Assigning value is only allowed on the main
        // thread, so these callbacks must run there. On error the code is -1 and the message comes
        // from it.message.toString(), which turns a null message into the text "null".
        CourseService.getPathCourseInfo(0)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mMineCourseData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onComplete = {},
                        onNext = {
                            mMineCourseData.value = ResultBean(it.code, it.data, it.msg)
                        }
                )
    }

    fun getPathCourseInfoData(): MutableLiveData<ResultBean<PathCourseInfo>> = mPathCourseInfoData

    /**
     * 获取路径课程信息
     */
    fun getPathCourseInfo(path: Int) {
        // Same mapping as getMineCourseData but written to mPathCourseInfoData. For example,
        // getPathCourseInfo(3) requests path 3, and the response's code, data and msg are copied
        // into the ResultBean unchanged.
        CourseService.getPathCourseInfo(path)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mPathCourseInfoData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onComplete = {},
                        onNext = {
                            mPathCourseInfoData.value = ResultBean(it.code, it.data, it.msg)
                        }
                )
    }

    fun homeCourseData(): MutableLiveData<ResultBean<List<HomeCourse>>> = mHomeCourseData

    /**
     * page and type are forwarded unchanged to CourseService.getHomeCourse. Each page replaces the
     * previous value in mHomeCourseData, so any joining of pages has to happen in the observer.
     */
    fun getHomeCourse(page: Int, type: Int) {
        // Unlike most methods here, the error path does not print the stack trace, and no
        // onComplete handler is given.
        CourseService.getHomeCourse(page, type)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mHomeCourseData.value = ResultBean(-1, null, it.message.toString())
                        },
                        onNext = { mHomeCourseData.value = ResultBean(it.code, it.data, it.msg) }
                )
    }

    fun getPathCourseData(): MutableLiveData<ResultBean<List<PathCourse>>> = mPathCourseData

    /**
     * Loads the list of path courses with no arguments; a failure yields code -1 and null data.
     */
    fun getPathCourse() {
        CourseService.getPathCourse()
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mPathCourseData.value = ResultBean(-1, null, it.message.toString())
                        },
                        onNext = { mPathCourseData.value = ResultBean(it.code, it.data, it.msg) }
                )
    }

    fun courseInfoData(): MutableLiveData<ResultBean<CourseInfoBean>> = mCourseInfoData

    /**
     * Errors here use code -2 rather than -1, as do getCourseStudyContent, examReport,
     * getExamAnalysis, getDatabases and execSQL. Observers that compare codes must keep this split
     * in mind.
     */
    fun getCourseInfo(courseId: Int) {
        CourseService.getCourseInfo(courseId)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mCourseInfoData.value = ResultBean(-2, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = { mCourseInfoData.value = ResultBean(it.code, it.data, it.msg) }
                )
    }

    fun courseStudyContent(): MutableLiveData<ResultBean<CourseStudyContent>> = mCourseStudyContentData

    /**
     * Fetches one study content item by id. The result goes to mCourseStudyContentData, while exam
     * analysis uses a separate LiveData of the same type.
     */
    fun getCourseStudyContent(id: Int) {
        CourseService.getCourseStudyContent(id)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mCourseStudyContentData.value = ResultBean(-2, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = {
                            mCourseStudyContentData.value = ResultBean(it.code, it.data, it.msg)
                        }
                )
    }

    /**
     * Returns the LiveData written by setContentFinished; it sets nothing itself.
     */
    fun setContentFinishedData(): MutableLiveData<ResultBean<FinishResp>> = mFinishRespData

    /**
     * Reports the content with this id as finished and publishes the FinishResp from the server.
     * Calling it twice sends two requests, and the second result replaces the first.
     */
    fun setContentFinished(id: Int) {
        CourseService.setStudyContentFinished(id)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mFinishRespData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = {
                            mFinishRespData.value = ResultBean(it.code, it.data, it.msg)
                        }
                )
    }

    fun runCodeData(): MutableLiveData<ResultBean<String>> = mRunCodeData

    /**
     * 执行代码
     */
    fun runCode(code: String, contentId: Int) {
        // Builds the JSON body by hand. For code "print(1)" and contentId 12, the body carries
        // code "print(1)", course_path_id 0 and study_content_id 12.
        val json = JSONObject()
        json.put("code", code)
        // course_path_id is always sent as 0 here, as in submitExamAnswer and execSQL.
        json.put("course_path_id", 0)
        json.put("study_content_id", contentId)
        // OkHttp 3 adds a UTF-8 charset to a string body whose media type names none, so the JSON
        // is sent as application/json; charset=utf-8.
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), json.toString())
        CourseService.runCode(body)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mRunCodeData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onComplete = {},
                        onNext = {
                            mRunCodeData.value = ResultBean(it.code, it.data, it.msg)
                        }
                )
    }

    fun submitExamAnswerData(): MutableLiveData<ResultBean<Boolean>> = mSubmitExamAnswerData

    /**
     * 提交考试答案
     */
    fun submitExamAnswer(examId: Int, answer: String) {
        // The answer string is placed in the body as given, together with the exam id under
        // course_exam_id.
        val json = JSONObject()
        json.put("answer", answer)
        json.put("course_exam_id", examId)
        json.put("course_path_id", 0)
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), json.toString())
        CourseService.submitExamAnswer(body)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mSubmitExamAnswerData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = { mSubmitExamAnswerData.value = ResultBean(it.code, it.data, it.msg) }
                )
    }

    fun feedbackData(): MutableLiveData<ResultBean<String>> = mFeedbackData

    /**
     * 提交反馈
     */
    fun feedback(course_id: Int, chapter_id: Int, section_id: Int, origin: Int, type: Int, content: String) {
        // Each of the six arguments goes into the body under a key equal to its parameter name;
        // content is the only string among them.
        val json = JSONObject()
        json.put("course_id", course_id)
        json.put("chapter_id", chapter_id)
        json.put("section_id", section_id)
        json.put("origin", origin)
        json.put("type", type)
        json.put("content", content)
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), json.toString())
        CourseService.feedback(body)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mFeedbackData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = {
                            mFeedbackData.value = ResultBean(it.code, it.data, it.msg)
                        }
                )
    }

    fun setStartExamData(): MutableLiveData<ResultBean<String>> = mStartExamData

    /**
     * 开始考试
     */
    fun setStartExam(contentId: Int) {
        // Starts the exam for contentId and publishes the String payload the server returns, or
        // code -1 on failure.
        CourseService.startExam(contentId)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mStartExamData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = {
                            mStartExamData.value = ResultBean(it.code, it.data, it.msg)
                        }
                )
    }

    fun examReportData(): MutableLiveData<ResultBean<ExamReport>> = mExamReportData

    /**
     * 考试报告
     */
    fun examReport(contentId: Int) {
        // Failure is reported with code -2 and null data.
        CourseService.examReport(contentId)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mExamReportData.value = ResultBean(-2, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = {
                            mExamReportData.value = ResultBean(it.code, it.data, it.msg)
                        }
                )
    }

    fun examTipsData(): MutableLiveData<ResultBean<String>> = mExamTipsData

    /**
     * 考试提示
     */
    fun examTips(examId: Int) {
        // Takes an exam id rather than a content id, unlike examReport and setStartExam.
        CourseService.examTips(examId)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mExamTipsData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = {
                            mExamTipsData.value = ResultBean(it.code, it.data, it.msg)
                        }
                )
    }

    fun getUsableCouponData(): MutableLiveData<ResultBean<ResultPageList<CouponBean>>> = mUsableCoupon

    /**
     * 获取可用优惠券
     */
    fun getUsableCoupon(){
        // On error the data is an empty ResultPageList<CouponBean>() rather than null, so an
        // observer can read the list without a null check on data.
        CourseService.getUsableCoupon()
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mUsableCoupon.value = ResultBean(-1, ResultPageList<CouponBean>(), it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = {
                            mUsableCoupon.value = ResultBean(it.code, it.data, it.msg)
                        }
                )
    }

    fun createOrderData(): MutableLiveData<ResultBean<OrderBean>> = mCreateOrderData

    /**
     * 创建课程订单
     */
    fun createOrder(courseId: Int, couponId: Int, payMethod: Int) {
        // Sends courseId, couponId and payMethod under course_id, coupon_id and payment_method.
        // The resulting OrderBean arrives in mCreateOrderData.
        val json = JSONObject()
        json.put("course_id", courseId)
        json.put("coupon_id", couponId)
        json.put("payment_method", payMethod)
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), json.toString())
        CourseService.createOrder(body)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mCreateOrderData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = {
                            mCreateOrderData.value = ResultBean(it.code, it.data, it.msg)
                        }
                )
    }

    fun getPayInfoData(): MutableLiveData<ResultBean<PayInfoBean>> = mPayInfoData

    /**
     * 获取支付信息
     */
    fun getPayInfo(orderId: Int, payMethod: Int) {
        // Takes an order id and a payment method and passes both as plain arguments rather than as
        // a JSON body.
        CourseService.getPayInfo(orderId, payMethod)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mPayInfoData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = {
                            mPayInfoData.value = ResultBean(it.code, it.data, it.msg)
                        }
                )
    }

    fun checkOrderData(): MutableLiveData<ResultBean<String>> = mCheckOrderData

    /**
     * 检验订单状态
     */
    fun checkOrder(orderId: Int) {
        // Queries the state of one order once. Repeated checks need repeated calls, each replacing
        // the previous value in mCheckOrderData.
        CourseService.checkOrder(orderId)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mCheckOrderData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = {
                            mCheckOrderData.value = ResultBean(it.code, it.data, it.msg)
                        }
                )
    }

    fun getAppHomeData(): MutableLiveData<ResultBean<AppHomeBean>> = mAppHomeData

    /**
     * 获取首页数据
     */
    fun getAppHome() {
        // On error the message is also logged through Logger before being published; the stack
        // trace is not printed.
        CourseService.getAppHome()
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            Logger.i("出错了" + it.message)
                            mAppHomeData.value = ResultBean(-1, null, it.message.toString())
                        },
                        onNext = {
                            mAppHomeData.value = ResultBean(it.code, it.data, it.msg)
                        }
                )
    }

    fun getExamAnalysisData(): MutableLiveData<ResultBean<CourseStudyContent>> = mExamAnalysisData

    /**
     * 试卷解析
     */
    fun getExamAnalysis(contentId: Int) {
        // Here the stack trace is printed before the LiveData is set, and the error code is -2.
        CourseService.getExamAnalysis(contentId)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            it.printStackTrace()
                            mExamAnalysisData.value = ResultBean(-2, null, it.message.toString())
                        },
                        onNext = {
                            mExamAnalysisData.value = ResultBean(it.code, it.data, it.msg)
                        }
                )
    }

    fun getContentTipsData(): MutableLiveData<ResultBean<String>> = mContentTipsData

    /**
     * 获取闯关提示
     */
    fun getContentTips(contentId: Int) {
        // Fetches the tip text for one content item; a failure gives code -1 with null data.
        CourseService.getContentTips(contentId)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mContentTipsData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = {
                            mContentTipsData.value = ResultBean(it.code, it.data, it.msg)
                        }
                )
    }

    /**
     * Answers have their own LiveData, mContentAnswerData, separate from mContentTipsData.
     */
    fun getContentAnswerData(): MutableLiveData<ResultBean<String>> = mContentAnswerData

    /**
     * 获取闯关答案
     */
    fun getContentAnswer(contentId: Int) {
        // Publishes the answer text for contentId; errors use code -1.
        CourseService.getContentAnswer(contentId)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mContentAnswerData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = {
                            mContentAnswerData.value = ResultBean(it.code, it.data, it.msg)
                        }
                )
    }

    fun addLearningDurationData(): MutableLiveData<ResultBean<Any>> = mLearningDurationData

    /**
     * 增加学习时长
     */
    fun addLearningDuration(contentId: Int) {
        // Sends one duration update per call for contentId. Nothing here measures time, so the
        // caller decides how often to call it.
        CourseService.addLearningDuration(contentId)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mLearningDurationData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = {
                            mLearningDurationData.value = ResultBean(it.code, it.data, it.msg)
                        }
                )
    }

    fun getDatabasesData(): MutableLiveData<ResultBean<Databases>> = mDatabases

    /**
     * 获取实验数据库
     */
    fun getDatabases(contentId: Int) {
        // The only JSON field is study_content_id. For example, contentId 7 gives
        // {"study_content_id":7}.
        val json = JSONObject()
        json.put("study_content_id", contentId)
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), json.toString())
        CourseService.getDatabases(body)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mDatabases.value = ResultBean(-2, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = {
                            mDatabases.value = ResultBean(it.code, it.data, it.msg)
                        }
                )
    }


    fun execSQLData(): MutableLiveData<ResultBean<SQLResult>> = mExecSQLResult

    /**
     * 执行SQL
     */
    fun execSQL(courseId: Int, contentId: Int, code: String) {
        // Combines course id, content id, a course_path_id of 0 and the SQL text into one JSON
        // body.
        val json = JSONObject()
        json.put("course_id", courseId)
        json.put("study_content_id", contentId)
        json.put("course_path_id", 0)
        json.put("code", code)
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), json.toString())
        // Failure is published with code -2 and null data, so no SQLResult is present whenever the
        // request itself fails.
        CourseService.execSQL(body)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mExecSQLResult.value = ResultBean(-2, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = {
                            mExecSQLResult.value = ResultBean(it.code, it.data, it.msg)
                        }
                )
    }

}
