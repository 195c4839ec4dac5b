/*
 * Declares the course, study-content, exam, code-running, SQL, order, coupon, home and feedback
 * endpoints as a Retrofit interface. Each method's annotations give the HTTP verb, the relative
 * path and any path, query, header or body parts. Every call returns an RxJava Observable wrapping
 * the parsed response, and nothing is sent until that Observable is subscribed. CourseService
 * builds the Retrofit implementation and forwards to it, so a new endpoint must be declared here
 * and overridden there.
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
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Only Retrofit's generated proxy implements this. Any method added here needs an HTTP method
 * annotation, or Retrofit rejects it when that method is first called.
 */
interface CourseApi {
    /**
     * The literal 0 segment is fixed and only courseId is substituted, so getCourseInfo(12)
     * requests api/v1/course/0/12 relative to the base URL.
     */
    @GET("api/v1/course/0/{courseId}")
    fun getCourseInfo(@Path("courseId") courseId: Int): Observable<RespBean<CourseInfoBean>>

    @GET("api/v1/study_content/0/{id}")
    fun getCourseStudyContent(@Path("id") id: Int): Observable<RespBean<CourseStudyContent>>

    @GET("api/v1/course_path")
    fun getPathCourse(): Observable<RespBean<List<PathCourse>>>

    @GET("api/v1/course_path/{pathId}")
    fun getPathCourseInfo(@Path("pathId") pathId: Int): Observable<RespBean<PathCourseInfo>>

    /**
     * orderId fills the path and payment_method is appended as a query, so getPayInfo(7, 2)
     * requests api/v1/order/7/app_pay?payment_method=2.
     */
    @GET("api/v1/order/{orderId}/app_pay")
    fun getPayInfo(@Path("orderId") orderId: Int,
                   @Query("payment_method") payment_method: Int): Observable<RespBean<PayInfoBean>>

    @PATCH("api/v1/study_content/0/{id}/finished")
    fun setStudyContentFinished(@Path("id") id: Int): Observable<RespBean<FinishResp>>

    /**
     * Unlike the other calls, the result is parsed into JsonResponse rather than RespBean, and the
     * whole query-like text is part of the path string, with no parameters.
     */
    @POST("api/v1&act=center&op=myorder")
    fun courseInfo(): Observable<JsonResponse<List<CourseChapterBean>>>

    // ================= 考试相关=================
    // 考试小技巧
    @GET("api/v1/exam/{examId}/tips")
    fun examTips(@Path("examId") examId: Int): Observable<RespBean<String>>

    // 开始考试
    @PATCH("api/v1/study_content/0/{contentId}/start")
    fun startExam(@Path("contentId") contentId: Int): Observable<RespBean<String>>

    // 提交考试答案
    @POST("api/v1/exam/answer")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun submitExamAnswer(@Body body: RequestBody): Observable<RespBean<Boolean>>

    // 考试报告
    @GET("api/v1/exam/report/0/{contentId}")
    fun examReport(@Path("contentId") contentId: Int): Observable<RespBean<ExamReport>>

    // 考试考后分析
    @GET("api/v1/exam/analysis/0/{contentId}")
    fun getExamAnalysis(@Path("contentId") contentId: Int): Observable<RespBean<CourseStudyContent>>

    // ================= 考试相关结束=================

    // ================ 课程相关 ==================
    // Jupyter中运行代码
    @POST("api/v1/jupyter")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun runCode(@Body body: RequestBody): Observable<RespBean<String>>

    // 获取内容答案
    @GET("api/v1/study_content/0/{contentId}/answer")
    fun getContentAnswer(@Path("contentId") contentId: Int): Observable<RespBean<String>>

    // 获取提示
    @GET("api/v1/study_content/0/{contentId}/tips")
    fun getContentTips(@Path("contentId") contentId: Int): Observable<RespBean<String>>

    // 数据库中执行 SQL语句
    @POST("api/v1/exec_sql")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun execSQL(@Body body: RequestBody): Observable<RespBean<SQLResult>>

    // 添加学习时长
    @GET("api/v1/learning_duration/0/{contentId}")
    fun addLearningDuration(@Path("contentId") contentId: Int): Observable<RespBean<Any>>

    // 获取数据库信息
    @POST("api/v1/get_database_info")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun getDatabases(@Body body: RequestBody): Observable<RespBean<Databases>>

    /**
     * Both values go out as query parameters: page 1 and type 3 give
     * api/v1/home/course?page=1&type=3.
     */
    @GET("api/v1/home/course")
    fun getHomeCourse(@Query("page") page: Int, @Query("type") type: Int):
            Observable<RespBean<List<HomeCourse>>>

    /**
     * op=usable is a fixed query inside the path string, and no page parameter is passed from here
     * even though the result is a ResultPageList.
     */
    @GET("api/v1/coupon?op=usable")
    fun getUsableCoupon(): Observable<RespBean<ResultPageList<CouponBean>>>

    /**
     * orderId fills the path while op=check stays fixed, so checkOrder(7) requests
     * api/v1/order/7?op=check.
     */
    @GET("api/v1/order/{orderId}?op=check")
    fun checkOrder(@Path("orderId") orderId: Int): Observable<RespBean<String>>

    /**
     * Because the annotation holds an absolute URL, Retrofit ignores the configured base URL for
     * this call only.
     */
    @GET("https://www.course-site.example/api/v1/app/home")
    fun getAppHome(): Observable<RespBean<AppHomeBean>>

    /**
     * The header annotation declares a JSON content type, and the caller builds the RequestBody
     * contents.
     */
    @POST("api/v1/order")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun createOrder(@Body body: RequestBody): Observable<RespBean<OrderBean>>

    // 反馈
    @POST("api/v1/feedback")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun feedback(@Body body: RequestBody): Observable<RespBean<String>>
}
