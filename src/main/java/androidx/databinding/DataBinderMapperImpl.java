package androidx.databinding;

/**
 * The app's data binding mapper, as the data binding build step generates it: it merges the
 * mappers of the app's modules (each brings the mappers it depends on), starting with the app
 * module's own mapper, com.norterio.android.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.norterio.android.DataBinderMapperImpl());
    addMapper(new com.norterio.resource_base.DataBinderMapperImpl());
    addMapper(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    addMapper(new com.zalvemex.android.library_count_down_timer.DataBinderMapperImpl());
    addMapper(new com.zalvemex.android.library_bottom_nav_menu.DataBinderMapperImpl());
    addMapper(new com.zalvemex.android.library_header_view.DataBinderMapperImpl());
    addMapper(new com.zalvemex.android.library_header_view_package.DataBinderMapperImpl());
    addMapper(new com.android.norterio.library_usage_detail_horizontal_calendar.DataBinderMapperImpl());
    addMapper(new norterio.HomeBindingMapper());
    addMapper(new norterio.PkgBindingMapper());
    addMapper(new com.norterio.android.features.packages.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.payment.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.redeem.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.gamification.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.game_mission.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.mycoupon.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.privilege_detail.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.loyalty.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.home.DataBinderMapperImpl());
    addMapper(new com.norterio.android.pwa_webview.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.help_and_support.DataBinderMapperImpl());
    addMapper(new norterio.EuUsageBindingMapper());
    addMapper(new com.norterio.android.features.iot.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.qr_scanner.DataBinderMapperImpl());
    addMapper(new com.norterio.android.feature.notification.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.aunjai.DataBinderMapperImpl());
    addMapper(new com.norterio.android.shared_usage_resource.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.image_preview.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.history.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.search.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.usage_history.DataBinderMapperImpl());
    addMapper(new com.norterio.android.feature.usage_detail.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.usage.summary.DataBinderMapperImpl());
    addMapper(new com.norterio.android.feature.usage_dashboard.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.tutorial.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.terms_and_conditions.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.term_and_con_dialog.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.sidebar.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.authentication.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.passcode.DataBinderMapperImpl());
    addMapper(new com.norterio.android.app_settings.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.register_my_ais.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.ekyc.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.my_ids.DataBinderMapperImpl());
    addMapper(new com.norterio.android.features.ndid.DataBinderMapperImpl());
  }
}
