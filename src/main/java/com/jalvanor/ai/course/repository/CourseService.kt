/*
 * Exposes the Retrofit-built CourseApi implementation as one shared object that itself implements
 * CourseApi, so callers invoke CourseService methods directly. Each override passes its arguments
 * unchanged to the generated proxy and returns its Observable untouched, adding no threading,
 * caching or error handling. Callers choose schedulers and handle failures.
 */
package com.jalvanor.ai.course.repository

import com.jalvanor.ai.common.base.RespBean
import com.jalvanor.ai.common.base.ResultPageList
import com.jalvanor.ai.course.model.AppHomeBean
import com.jalvanor.ai.course.model.CourseChapterBean
import com.jalvanor.ai.course.model.CourseInfoBean
import com.jalvanor.ai.course.model.CourseStudyContent
import com.jalvanor.ai.course.model.Databases
import com.jalvanor.ai.course.model.ExamReport
import com.jalvanor.ai.course.model.FinishResp
import com.jalvanor.ai.course.model.PathCourse
import com.jalvanor.ai.course.model.PayInfoBean
import com.jalvanor.ai.course.model.SQLResult
import com.jalvanor.ai.home.model.HomeCourse
import com.jalvanor.ai.mine.model.CouponBean
import com.jalvanor.ai.mine.model.OrderBean
import com.jalvanor.ai.study.model.PathCourseInfo
import com.jalvanor.basemodule.utils.JsonResponse
import com.jalvanor.basemodule.web.getRetrofit
import io.reactivex.Observable
import okhttp3.RequestBody

/**
 * As a Kotlin object, it is initialized once, on first access, and that is when the proxy below is
 * built.
 */
object CourseService : CourseApi {
    /**
     * Built from the Retrofit instance that getRetrofit() returns, so the base URL, converters and
     * call adapters come from there. If this initializer throws, CourseService fails to initialize
     * and later accesses fail too.
     */
    private val delegate = getRetrofit().create(CourseApi::class.java)
    /**
     * Every override follows this pattern: one delegate call with the same arguments and the same
     * return type. The request starts only when the returned Observable is subscribed.
     */
    override fun getCourseInfo(courseId: Int): Observable<RespBean<CourseInfoBean>> =
        delegate.getCourseInfo(courseId)

    override fun getCourseStudyContent(id: Int): Observable<RespBean<CourseStudyContent>> =
        delegate.getCourseStudyContent(id)

    override fun getPathCourse(): Observable<RespBean<List<PathCourse>>> =
        delegate.getPathCourse()

    override fun getPathCourseInfo(pathId: Int): Observable<RespBean<PathCourseInfo>> =
        delegate.getPathCourseInfo(pathId)

    /**
     * Arguments are forwarded in order, orderId to the path and payment_method to the query.
     */
    override fun getPayInfo(
        orderId: Int,
        payment_method: Int
    ): Observable<RespBean<PayInfoBean>> =
        delegate.getPayInfo(orderId, payment_method)

    override fun setStudyContentFinished(
        id: Int
    ): Observable<RespBean<FinishResp>> =
        delegate.setStudyContentFinished(id)

    /**
     * Keeps the JsonResponse wrapper declared for this endpoint instead of RespBean.
     */
    override fun courseInfo(): Observable<JsonResponse<List<CourseChapterBean>>> =
        delegate.courseInfo()

    override fun examTips(examId: Int): Observable<RespBean<String>> =
        delegate.examTips(examId)

    override fun startExam(contentId: Int): Observable<RespBean<String>> =
        delegate.startExam(contentId)

    /**
     * The body is passed through as given. The JSON Content-Type header comes from the annotation
     * on the interface method, not from this override.
     */
    override fun submitExamAnswer(body: RequestBody): Observable<RespBean<Boolean>> =
        delegate.submitExamAnswer(body)

    override fun examReport(contentId: Int): Observable<RespBean<ExamReport>> =
        delegate.examReport(contentId)

    override fun getExamAnalysis(contentId: Int): Observable<RespBean<CourseStudyContent>> =
        delegate.getExamAnalysis(contentId)

    override fun runCode(body: RequestBody): Observable<RespBean<String>> =
        delegate.runCode(body)

    override fun getContentAnswer(contentId: Int): Observable<RespBean<String>> =
        delegate.getContentAnswer(contentId)

    override fun getContentTips(contentId: Int): Observable<RespBean<String>> =
        delegate.getContentTips(contentId)

    override fun execSQL(body: RequestBody): Observable<RespBean<SQLResult>> =
        delegate.execSQL(body)

    override fun addLearningDuration(contentId: Int): Observable<RespBean<Any>> =
        delegate.addLearningDuration(contentId)

    override fun getDatabases(body: RequestBody): Observable<RespBean<Databases>> =
        delegate.getDatabases(body)

    /**
     * page and type are forwarded unchanged to the query parameters.
     */
    override fun getHomeCourse(
        page: Int,
        type: Int
    ): Observable<RespBean<List<HomeCourse>>> = delegate.getHomeCourse(page, type)

    override fun getUsableCoupon(): Observable<RespBean<ResultPageList<CouponBean>>> =
        delegate.getUsableCoupon()

    override fun checkOrder(orderId: Int): Observable<RespBean<String>> =
        delegate.checkOrder(orderId)

    /**
     * Goes to the absolute URL declared on the interface, not to the base URL.
     */
    override fun getAppHome(): Observable<RespBean<AppHomeBean>> = delegate.getAppHome()

    override fun createOrder(body: RequestBody): Observable<RespBean<OrderBean>> =
        delegate.createOrder(body)

    /**
     * As with the other body-carrying calls, the caller builds the RequestBody, and nothing is
     * validated here.
     */
    override fun feedback(body: RequestBody): Observable<RespBean<String>> =
        delegate.feedback(body)
}
