/*
 * Maps Android layout resource IDs to the concrete ViewDataBinding classes for this module's 45
 * data-bound layouts, and answers the reverse lookups the data binding library asks of a
 * DataBinderMapper. In getDataBinder, a resource ID is first turned into a dense local number from
 * 1 to 45 through INTERNAL_LAYOUT_ID_LOOKUP, and a switch on that number picks the binding class.
 * The root view's tag must exactly equal the matching "layout/<name>_0" string before the binding
 * is built. getLayoutId goes the other way, from tag string to resource ID, through
 * InnerLayoutIdLookup, while convertBrIdToString turns a variable number into its name through
 * InnerBrLookup. All tables are static, filled once in static initializers and never changed
 * afterwards, and collectDependencies names two further mappers.
 */
package com.jalvanor.ai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvanor.ai.databinding.DialogChapterTestContinueBindingImpl;
import com.jalvanor.ai.databinding.DialogChapterTestStartBindingImpl;
import com.jalvanor.ai.databinding.DialogChoosePhotoBindingImpl;
import com.jalvanor.ai.databinding.DialogClearCacheVideoBindingImpl;
import com.jalvanor.ai.databinding.DialogCoinDescBindingImpl;
import com.jalvanor.ai.databinding.DialogCouponDescBindingImpl;
import com.jalvanor.ai.databinding.DialogCourseDescBindingImpl;
import com.jalvanor.ai.databinding.DialogExamTipsBindingImpl;
import com.jalvanor.ai.databinding.DialogFeedbackBindingImpl;
import com.jalvanor.ai.databinding.DialogPayCouponBindingImpl;
import com.jalvanor.ai.databinding.DialogPhotoViewBindingImpl;
import com.jalvanor.ai.databinding.DialogPrivacyAgreementBindingImpl;
import com.jalvanor.ai.databinding.DialogProgressBindingImpl;
import com.jalvanor.ai.databinding.DialogQrCodeBindingImpl;
import com.jalvanor.ai.databinding.DialogTipsHintBindingImpl;
import com.jalvanor.ai.databinding.DialogVideoCommentBindingImpl;
import com.jalvanor.ai.databinding.DialogVideoFinishedBindingImpl;
import com.jalvanor.ai.databinding.ItemAnswerSheetBindingImpl;
import com.jalvanor.ai.databinding.ItemChoiceCoursePathBindingImpl;
import com.jalvanor.ai.databinding.ItemCoinBindingImpl;
import com.jalvanor.ai.databinding.ItemCouponBindingImpl;
import com.jalvanor.ai.databinding.ItemCourseChapterBindingImpl;
import com.jalvanor.ai.databinding.ItemCourseClassifyBindingImpl;
import com.jalvanor.ai.databinding.ItemCourseDescChapterBindingImpl;
import com.jalvanor.ai.databinding.ItemCoursePathBindingImpl;
import com.jalvanor.ai.databinding.ItemCourseSectionBindingImpl;
import com.jalvanor.ai.databinding.ItemCourseStudyContentBindingImpl;
import com.jalvanor.ai.databinding.ItemGraphBindingImpl;
import com.jalvanor.ai.databinding.ItemGraspPointBindingImpl;
import com.jalvanor.ai.databinding.ItemHomeCourseBindingImpl;
import com.jalvanor.ai.databinding.ItemHomeCoursePathBindingImpl;
import com.jalvanor.ai.databinding.ItemMessageBindingImpl;
import com.jalvanor.ai.databinding.ItemMistakeRecordBindingImpl;
import com.jalvanor.ai.databinding.ItemNotGraspPointBindingImpl;
import com.jalvanor.ai.databinding.ItemOrderBindingImpl;
import com.jalvanor.ai.databinding.ItemSqlConsoleBindingImpl;
import com.jalvanor.ai.databinding.ItemSqlDatabasesBindingImpl;
import com.jalvanor.ai.databinding.ItemSqlTableBindingImpl;
import com.jalvanor.ai.databinding.ItemStudyBindingImpl;
import com.jalvanor.ai.databinding.ItemStudyPreBindingImpl;
import com.jalvanor.ai.databinding.ItemTestResultAnswerBindingImpl;
import com.jalvanor.ai.databinding.SnackbarAnswerErrorBindingImpl;
import com.jalvanor.ai.databinding.SnackbarAnswerRightBindingImpl;
import com.jalvanor.ai.databinding.SnackbarMultiAnswerErrorBindingImpl;
import com.jalvanor.ai.databinding.SnackbarMultiAnswerRightBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three tables must stay in step for every layout: INTERNAL_LAYOUT_ID_LOOKUP, the switch in
 * getDataBinder and InnerLayoutIdLookup. Adding or renaming a layout means editing all three, or
 * lookups in one direction will succeed while the other direction fails.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does
   * not hold. The value 0 therefore means "not a layout of this module", and getDataBinder tests
   * for it with "> 0".
   */
  private static final int LAYOUT_DIALOGCHAPTERTESTCONTINUE = 1;

  private static final int LAYOUT_DIALOGCHAPTERTESTSTART = 2;

  private static final int LAYOUT_DIALOGCHOOSEPHOTO = 3;

  private static final int LAYOUT_DIALOGCLEARCACHEVIDEO = 4;

  private static final int LAYOUT_DIALOGCOINDESC = 5;

  private static final int LAYOUT_DIALOGCOUPONDESC = 6;

  private static final int LAYOUT_DIALOGCOURSEDESC = 7;

  private static final int LAYOUT_DIALOGEXAMTIPS = 8;

  private static final int LAYOUT_DIALOGFEEDBACK = 9;

  private static final int LAYOUT_DIALOGPAYCOUPON = 10;

  private static final int LAYOUT_DIALOGPHOTOVIEW = 11;

  private static final int LAYOUT_DIALOGPRIVACYAGREEMENT = 12;

  private static final int LAYOUT_DIALOGPROGRESS = 13;

  private static final int LAYOUT_DIALOGQRCODE = 14;

  private static final int LAYOUT_DIALOGTIPSHINT = 15;

  private static final int LAYOUT_DIALOGVIDEOCOMMENT = 16;

  private static final int LAYOUT_DIALOGVIDEOFINISHED = 17;

  private static final int LAYOUT_ITEMANSWERSHEET = 18;

  private static final int LAYOUT_ITEMCHOICECOURSEPATH = 19;

  private static final int LAYOUT_ITEMCOIN = 20;

  private static final int LAYOUT_ITEMCOUPON = 21;

  private static final int LAYOUT_ITEMCOURSECHAPTER = 22;

  private static final int LAYOUT_ITEMCOURSECLASSIFY = 23;

  private static final int LAYOUT_ITEMCOURSEDESCCHAPTER = 24;

  private static final int LAYOUT_ITEMCOURSEPATH = 25;

  private static final int LAYOUT_ITEMCOURSESECTION = 26;

  private static final int LAYOUT_ITEMCOURSESTUDYCONTENT = 27;

  private static final int LAYOUT_ITEMGRAPH = 28;

  private static final int LAYOUT_ITEMGRASPPOINT = 29;

  private static final int LAYOUT_ITEMHOMECOURSE = 30;

  private static final int LAYOUT_ITEMHOMECOURSEPATH = 31;

  private static final int LAYOUT_ITEMMESSAGE = 32;

  private static final int LAYOUT_ITEMMISTAKERECORD = 33;

  private static final int LAYOUT_ITEMNOTGRASPPOINT = 34;

  private static final int LAYOUT_ITEMORDER = 35;

  private static final int LAYOUT_ITEMSQLCONSOLE = 36;

  private static final int LAYOUT_ITEMSQLDATABASES = 37;

  private static final int LAYOUT_ITEMSQLTABLE = 38;

  private static final int LAYOUT_ITEMSTUDY = 39;

  private static final int LAYOUT_ITEMSTUDYPRE = 40;

  private static final int LAYOUT_ITEMTESTRESULTANSWER = 41;

  private static final int LAYOUT_SNACKBARANSWERERROR = 42;

  private static final int LAYOUT_SNACKBARANSWERRIGHT = 43;

  private static final int LAYOUT_SNACKBARMULTIANSWERERROR = 44;

  private static final int LAYOUT_SNACKBARMULTIANSWERRIGHT = 45;

  /**
   * Keys are R.layout resource IDs, which are large and not contiguous; values are the local
   * numbers 1–45. SparseIntArray keeps its keys sorted and finds one by binary search, so a lookup
   * among 45 entries takes about six comparisons. The capacity of 45 equals the number of put
   * calls below, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // The order of these puts does not matter for lookup, because SparseIntArray sorts keys on
    // insertion. Each pair must still name the same layout as the switch case that handles its
    // local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chapter_test_continue, LAYOUT_DIALOGCHAPTERTESTCONTINUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chapter_test_start, LAYOUT_DIALOGCHAPTERTESTSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_photo, LAYOUT_DIALOGCHOOSEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clear_cache_video, LAYOUT_DIALOGCLEARCACHEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coin_desc, LAYOUT_DIALOGCOINDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coupon_desc, LAYOUT_DIALOGCOUPONDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_course_desc, LAYOUT_DIALOGCOURSEDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exam_tips, LAYOUT_DIALOGEXAMTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback, LAYOUT_DIALOGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_coupon, LAYOUT_DIALOGPAYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo_view, LAYOUT_DIALOGPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_agreement, LAYOUT_DIALOGPRIVACYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qr_code, LAYOUT_DIALOGQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tips_hint, LAYOUT_DIALOGTIPSHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_comment, LAYOUT_DIALOGVIDEOCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_finished, LAYOUT_DIALOGVIDEOFINISHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_sheet, LAYOUT_ITEMANSWERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choice_course_path, LAYOUT_ITEMCHOICECOURSEPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin, LAYOUT_ITEMCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_chapter, LAYOUT_ITEMCOURSECHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_classify, LAYOUT_ITEMCOURSECLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_desc_chapter, LAYOUT_ITEMCOURSEDESCCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_path, LAYOUT_ITEMCOURSEPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_section, LAYOUT_ITEMCOURSESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_study_content, LAYOUT_ITEMCOURSESTUDYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_graph, LAYOUT_ITEMGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grasp_point, LAYOUT_ITEMGRASPPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_course, LAYOUT_ITEMHOMECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_course_path, LAYOUT_ITEMHOMECOURSEPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mistake_record, LAYOUT_ITEMMISTAKERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_not_grasp_point, LAYOUT_ITEMNOTGRASPPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sql_console, LAYOUT_ITEMSQLCONSOLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sql_databases, LAYOUT_ITEMSQLDATABASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sql_table, LAYOUT_ITEMSQLTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study, LAYOUT_ITEMSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_pre, LAYOUT_ITEMSTUDYPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_result_answer, LAYOUT_ITEMTESTRESULTANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snackbar_answer_error, LAYOUT_SNACKBARANSWERERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snackbar_answer_right, LAYOUT_SNACKBARANSWERRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snackbar_multi_answer_error, LAYOUT_SNACKBARMULTIANSWERERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snackbar_multi_answer_right, LAYOUT_SNACKBARMULTIANSWERRIGHT);
  }

  /**
   * Resolves a single-root layout in three steps. The resource ID is mapped to a local number, the
   * root view's tag is checked against the expected string, and the matching binding class is
   * constructed. Example: R.layout.item_coin maps to 20, which selects case LAYOUT_ITEMCOIN. A tag
   * of "layout/item_coin_0" then yields new ItemCoinBindingImpl(component, view). An ID that is
   * not in the table gives 0 and the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId comes back as 0 rather than throwing, so a layout from another module
    // falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module. A view with no
      // tag fails here with a RuntimeException, even for a known layout, before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns a binding or throws, so control never leaves this switch normally. Each
      // local number from 1 to 45 has a case, so no known layout reaches the return below.
      switch(localizedLayoutId) {
        // Dialog layouts take local numbers 1 to 17; item layouts follow at 18 to 41 and snackbar
        // layouts at 42 to 45, matching the order of the constants.
        case  LAYOUT_DIALOGCHAPTERTESTCONTINUE: {
          // equals is called on the string literal, so a tag that is not a String compares false
          // and reaches the throw instead of causing a cast error. The match is exact, so a tag
          // differing in any character, including its "_0" suffix, is rejected.
          if("layout/dialog_chapter_test_continue_0".equals(tag)) {
            return new DialogChapterTestContinueBindingImpl(component, view);
          }
          // The message carries the tag actually received, which shows which layout the view was
          // really inflated from when the resource ID and the view disagree.
          throw new IllegalArgumentException("The tag for dialog_chapter_test_continue is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHAPTERTESTSTART: {
          if("layout/dialog_chapter_test_start_0".equals(tag)) {
            return new DialogChapterTestStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chapter_test_start is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEPHOTO: {
          if("layout/dialog_choose_photo_0".equals(tag)) {
            return new DialogChoosePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLEARCACHEVIDEO: {
          if("layout/dialog_clear_cache_video_0".equals(tag)) {
            return new DialogClearCacheVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clear_cache_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOINDESC: {
          if("layout/dialog_coin_desc_0".equals(tag)) {
            return new DialogCoinDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coin_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUPONDESC: {
          if("layout/dialog_coupon_desc_0".equals(tag)) {
            return new DialogCouponDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coupon_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOURSEDESC: {
          if("layout/dialog_course_desc_0".equals(tag)) {
            return new DialogCourseDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_course_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXAMTIPS: {
          if("layout/dialog_exam_tips_0".equals(tag)) {
            return new DialogExamTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exam_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFEEDBACK: {
          if("layout/dialog_feedback_0".equals(tag)) {
            return new DialogFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYCOUPON: {
          if("layout/dialog_pay_coupon_0".equals(tag)) {
            return new DialogPayCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPHOTOVIEW: {
          if("layout/dialog_photo_view_0".equals(tag)) {
            return new DialogPhotoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_photo_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYAGREEMENT: {
          if("layout/dialog_privacy_agreement_0".equals(tag)) {
            return new DialogPrivacyAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESS: {
          if("layout/dialog_progress_0".equals(tag)) {
            return new DialogProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQRCODE: {
          if("layout/dialog_qr_code_0".equals(tag)) {
            return new DialogQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPSHINT: {
          if("layout/dialog_tips_hint_0".equals(tag)) {
            return new DialogTipsHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tips_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOCOMMENT: {
          if("layout/dialog_video_comment_0".equals(tag)) {
            return new DialogVideoCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOFINISHED: {
          if("layout/dialog_video_finished_0".equals(tag)) {
            return new DialogVideoFinishedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_finished is invalid. Received: " + tag);
        }
        // Item layouts start here at local number 18; they follow the same check-then-construct
        // pattern as the dialog cases above.
        case  LAYOUT_ITEMANSWERSHEET: {
          if("layout/item_answer_sheet_0".equals(tag)) {
            return new ItemAnswerSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOICECOURSEPATH: {
          if("layout/item_choice_course_path_0".equals(tag)) {
            return new ItemChoiceCoursePathBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choice_course_path is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOIN: {
          if("layout/item_coin_0".equals(tag)) {
            return new ItemCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPON: {
          if("layout/item_coupon_0".equals(tag)) {
            return new ItemCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSECHAPTER: {
          if("layout/item_course_chapter_0".equals(tag)) {
            return new ItemCourseChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSECLASSIFY: {
          if("layout/item_course_classify_0".equals(tag)) {
            return new ItemCourseClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEDESCCHAPTER: {
          if("layout/item_course_desc_chapter_0".equals(tag)) {
            return new ItemCourseDescChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_desc_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEPATH: {
          if("layout/item_course_path_0".equals(tag)) {
            return new ItemCoursePathBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_path is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSESECTION: {
          if("layout/item_course_section_0".equals(tag)) {
            return new ItemCourseSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSESTUDYCONTENT: {
          if("layout/item_course_study_content_0".equals(tag)) {
            return new ItemCourseStudyContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_study_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRAPH: {
          if("layout/item_graph_0".equals(tag)) {
            return new ItemGraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRASPPOINT: {
          if("layout/item_grasp_point_0".equals(tag)) {
            return new ItemGraspPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grasp_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECOURSE: {
          if("layout/item_home_course_0".equals(tag)) {
            return new ItemHomeCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECOURSEPATH: {
          if("layout/item_home_course_path_0".equals(tag)) {
            return new ItemHomeCoursePathBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_course_path is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISTAKERECORD: {
          if("layout/item_mistake_record_0".equals(tag)) {
            return new ItemMistakeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mistake_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTGRASPPOINT: {
          if("layout/item_not_grasp_point_0".equals(tag)) {
            return new ItemNotGraspPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_not_grasp_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSQLCONSOLE: {
          if("layout/item_sql_console_0".equals(tag)) {
            return new ItemSqlConsoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sql_console is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSQLDATABASES: {
          if("layout/item_sql_databases_0".equals(tag)) {
            return new ItemSqlDatabasesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sql_databases is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSQLTABLE: {
          if("layout/item_sql_table_0".equals(tag)) {
            return new ItemSqlTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sql_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDY: {
          if("layout/item_study_0".equals(tag)) {
            return new ItemStudyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYPRE: {
          if("layout/item_study_pre_0".equals(tag)) {
            return new ItemStudyPreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_pre is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTRESULTANSWER: {
          if("layout/item_test_result_answer_0".equals(tag)) {
            return new ItemTestResultAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_result_answer is invalid. Received: " + tag);
        }
        // Snackbar layouts take the last four local numbers, 42 to 45.
        case  LAYOUT_SNACKBARANSWERERROR: {
          if("layout/snackbar_answer_error_0".equals(tag)) {
            return new SnackbarAnswerErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for snackbar_answer_error is invalid. Received: " + tag);
        }
        case  LAYOUT_SNACKBARANSWERRIGHT: {
          if("layout/snackbar_answer_right_0".equals(tag)) {
            return new SnackbarAnswerRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for snackbar_answer_right is invalid. Received: " + tag);
        }
        case  LAYOUT_SNACKBARMULTIANSWERERROR: {
          if("layout/snackbar_multi_answer_error_0".equals(tag)) {
            return new SnackbarMultiAnswerErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for snackbar_multi_answer_error is invalid. Received: " + tag);
        }
        // 45 is the highest local number and equals the capacity given to
        // INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup. A new layout would take 46 and need a
        // case here, a put in both tables and larger capacities.
        case  LAYOUT_SNACKBARMULTIANSWERRIGHT: {
          if("layout/snackbar_multi_answer_right_0".equals(tag)) {
            return new SnackbarMultiAnswerRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for snackbar_multi_answer_right is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, that is, when the resource ID is not one of the 45
    // layouts registered above.
    return null;
  }

  /**
   * The multi-root overload never builds a binding for any layout in this table. A null or empty
   * array returns null at once. A known layout has its first view's tag checked, and a missing tag
   * throws; every other path ends in the null return.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Translates a root-view tag back to its layout resource ID, the reverse of the tag check in
   * getDataBinder. Example: "layout/item_order_0" returns R.layout.item_order. A null tag or an
   * unknown string returns 0, the same "not found" value used by INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first, so InnerLayoutIdLookup is not even touched for a null tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check before unboxing is required: HashMap.get returns null for a missing tag, and
    // auto-unboxing that null into int would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name registered for a variable number. SparseArray.get returns null for a number
   * with no entry, so any value outside 0–11, such as 12 or -1, yields null rather than an
   * exception. Example: 10 returns "message".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call creates a fresh list holding two new mapper instances; the capacity of 2 matches the
   * two adds, so the list never grows. Nothing is cached, so repeated calls allocate new objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalvanor.basemodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is built only when convertBrIdToString first reads sKeys.
   * Java initializes a nested class on first access to one of its static fields, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 12 equals the number of entries; keys run contiguously from 0 to 11.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Key 0 holds "_all"; keys 1 to 11 hold the remaining names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "coupon");
      sKeys.put(2, "course");
      sKeys.put(3, "data1");
      sKeys.put(4, "data2");
      sKeys.put(5, "data3");
      sKeys.put(6, "data4");
      sKeys.put(7, "data5");
      sKeys.put(8, "data6");
      sKeys.put(9, "data7");
      // "message" and "order" take the two highest keys, 10 and 11, after the seven numbered
      // "data" names at 3 to 9.
      sKeys.put(10, "message");
      sKeys.put(11, "order");
    }
  }

  /**
   * Also nested so the tag map is built lazily, on the first getLayoutId call with a non-null tag.
   * Its keys must be exactly the strings compared in getDataBinder's switch; renaming a tag in one
   * place only would break the round trip between the two methods.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 45 makes HashMap allocate 64 buckets, the next power of two. With the
     * default load factor of 0.75 the resize threshold is 48, so all 45 entries fit without a
     * rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Each value here is the same resource ID that INTERNAL_LAYOUT_ID_LOOKUP uses as its key,
      // linking tag string, resource ID and local number for one layout.
      sKeys.put("layout/dialog_chapter_test_continue_0", R.layout.dialog_chapter_test_continue);
      sKeys.put("layout/dialog_chapter_test_start_0", R.layout.dialog_chapter_test_start);
      sKeys.put("layout/dialog_choose_photo_0", R.layout.dialog_choose_photo);
      sKeys.put("layout/dialog_clear_cache_video_0", R.layout.dialog_clear_cache_video);
      sKeys.put("layout/dialog_coin_desc_0", R.layout.dialog_coin_desc);
      sKeys.put("layout/dialog_coupon_desc_0", R.layout.dialog_coupon_desc);
      sKeys.put("layout/dialog_course_desc_0", R.layout.dialog_course_desc);
      sKeys.put("layout/dialog_exam_tips_0", R.layout.dialog_exam_tips);
      sKeys.put("layout/dialog_feedback_0", R.layout.dialog_feedback);
      sKeys.put("layout/dialog_pay_coupon_0", R.layout.dialog_pay_coupon);
      sKeys.put("layout/dialog_photo_view_0", R.layout.dialog_photo_view);
      sKeys.put("layout/dialog_privacy_agreement_0", R.layout.dialog_privacy_agreement);
      sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
      sKeys.put("layout/dialog_qr_code_0", R.layout.dialog_qr_code);
      sKeys.put("layout/dialog_tips_hint_0", R.layout.dialog_tips_hint);
      sKeys.put("layout/dialog_video_comment_0", R.layout.dialog_video_comment);
      sKeys.put("layout/dialog_video_finished_0", R.layout.dialog_video_finished);
      sKeys.put("layout/item_answer_sheet_0", R.layout.item_answer_sheet);
      sKeys.put("layout/item_choice_course_path_0", R.layout.item_choice_course_path);
      sKeys.put("layout/item_coin_0", R.layout.item_coin);
      sKeys.put("layout/item_coupon_0", R.layout.item_coupon);
      sKeys.put("layout/item_course_chapter_0", R.layout.item_course_chapter);
      sKeys.put("layout/item_course_classify_0", R.layout.item_course_classify);
      sKeys.put("layout/item_course_desc_chapter_0", R.layout.item_course_desc_chapter);
      sKeys.put("layout/item_course_path_0", R.layout.item_course_path);
      sKeys.put("layout/item_course_section_0", R.layout.item_course_section);
      sKeys.put("layout/item_course_study_content_0", R.layout.item_course_study_content);
      sKeys.put("layout/item_graph_0", R.layout.item_graph);
      sKeys.put("layout/item_grasp_point_0", R.layout.item_grasp_point);
      sKeys.put("layout/item_home_course_0", R.layout.item_home_course);
      sKeys.put("layout/item_home_course_path_0", R.layout.item_home_course_path);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_mistake_record_0", R.layout.item_mistake_record);
      sKeys.put("layout/item_not_grasp_point_0", R.layout.item_not_grasp_point);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_sql_console_0", R.layout.item_sql_console);
      sKeys.put("layout/item_sql_databases_0", R.layout.item_sql_databases);
      sKeys.put("layout/item_sql_table_0", R.layout.item_sql_table);
      sKeys.put("layout/item_study_0", R.layout.item_study);
      sKeys.put("layout/item_study_pre_0", R.layout.item_study_pre);
      sKeys.put("layout/item_test_result_answer_0", R.layout.item_test_result_answer);
      sKeys.put("layout/snackbar_answer_error_0", R.layout.snackbar_answer_error);
      sKeys.put("layout/snackbar_answer_right_0", R.layout.snackbar_answer_right);
      sKeys.put("layout/snackbar_multi_answer_error_0", R.layout.snackbar_multi_answer_error);
      // The last of the 45 entries; the count here must match INTERNAL_LAYOUT_ID_LOOKUP and the
      // switch cases, one per layout.
      sKeys.put("layout/snackbar_multi_answer_right_0", R.layout.snackbar_multi_answer_right);
    }
  }
}
