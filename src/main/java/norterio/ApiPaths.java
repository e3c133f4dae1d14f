package norterio;

/** Paths of the root-level KYC screens' server calls and result videos, after {@link KycConfig#baseUrl}. */
public final class ApiPaths {
    public String profilePath() {
        return "api/v2/profile/update-kyc";
    }

    public String approveVideoUrl() {
        return KycConfig.baseUrl + "kyc/video/approve.mp4";
    }

    public String rejectVideoUrl() {
        return KycConfig.baseUrl + "kyc/video/reject.mp4";
    }
}
