package com.jalvanor.ai.mine.model

class UserBean {
    /*
    "continuous_login_num": 40, //连续登录天数
    "max_continuous_login_num": 52, //最大连续登录天数
    "login_num": 52,//总登录天数
    "visit_home_on": 1585751653, //最后一次访问app首页时间
    "visit_study_content_on": 1585660455, //最后一次访问刷题个性化设置界面时间
    "visit_exercise_on": 1585753005, //最后一次访问刷题界面时间
    */
    var uid = 0
    var username = ""
    var nickname = ""
    var phone = ""
    var signature = ""//个性签名
    var job = ""
    var working_years = ""
    var avatar = ""
    /**
     * The default 0 matches the disabled status, so an instance whose status was never set reads
     * as disabled.
     */
    var status = 0 //用户状态,0:禁用;1:正常
    var register_origin = 0 //注册途径 1微信 2QQ
    var field_id = 0//所在行业
    /**
     * The sample values above are ten-digit numbers, which fits Unix seconds; an Int holds these
     * until early 2038.
     */
    var created_on = 0//注册时间
    var modified_on = 0
    var last_login_date = 0 //最后登录日期
    var is_unread_message = 0 //是否有未读消息,0無;1有,2有准备删除
    var reside_province = ""
    var continuous_login_num = 0
    var max_continuous_login_num = 0
    var login_num = 0
    var visit_home_on = 0
    var visit_study_content_on = 0
    var visit_exercise_on = 0
}
