/*
 * Integer constants naming kinds of event, such as those carried as a tag. Every value here is
 * distinct, so one tag maps to one case.
 */
package tai.mengzhu.circle.entity.event;

public interface EventTagConfig {

    int TAG_SELECT_CASE = 10001;
    int TAG_SWITCH_SUCCESS = 10000;
    int TAG_REPORT_PAY_SUCCESS = 10002;
    int TAG_SYNASTRY_CHART_CREATE_SUCCESS = 10003;
    int TAG_ADD_COMPOSING_STICK_SUCCESS = 10004;
    int TAG_COMPOSING_STICK_COUNT_UPDATE = 10005;
    int TAG_CS_DEFAULT_TIME_UPDATE = 10006;

    //整点更新
    int TAG_HOUR_CHANGE = 10007;

    //群相关
    int TAG_GROUP_REFRESH = 10008;

    //我正在测算的排盘信息刷新
    int TAG_USER_COMPOSING_CASE_REFRESH = 10009;

    //定位权限回调
    int TAG_PERMISSION_LOCATION=100010;

    //关闭用户搜索
    int TAG_CANCEL_SEARCH_STATUS=100011;

    /**
     * Declaration order does not follow value order, since 100013 comes before 100012, so check a
     * new tag against every value here to keep them unique.
     */
    int TAG_REFRESH_CASE_REMARK = 100013;

    int TAG_REFRESH_DUAN_SHI_NOTE = 100012;
    int TAG_REFRESH_CS_REPORT_UI=100014;
    int TAG_REFRESH_CS_REPORT_REQUEST=100015;//重新请求测算报告信息
    int TAG_SOLAR_TIME_SWITCH_CHANGE=100016;//排盘时间类型变更


    //finish页面
    int TAG_FINISH_VIP_ACT = 99998;

    int TAG_REFRESH_USER_STATUS = 99999;
    int TAG_REFRESH_USER_ERROR = 99997;

    /**
     * This is a separate value from TAG_PERMISSION_LOCATION, so code listening for one does not
     * receive the other.
     */
    int TAG_LOCATION_PERMISSION=14124;
}
