/*
 * Builds one ProfileEntry per requested profile name at construction, then turns a profile name
 * into frame specs by looking that entry up. The first constructor wraps the platform
 * CamcorderProfile static methods in a CamcorderProfileProvider and delegates to the second
 * constructor. The second stores the provider before initProfiles runs, because every entry is
 * built with it. Lookups see only the names passed in at construction.
 */
package norterio;

import android.content.Context;
import android.media.CamcorderProfile;
import android.util.Pair;
import android.util.Size;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.strings.NativeStringDecoder;

public final class CamcorderConfigProvider implements CamcorderConfig {

  public final Map<String, ProfileEntry> cameraProfiles = new HashMap<>();
  public final CamcorderProfileProvider profileProvider;

  public CamcorderConfigProvider(
          Context appContext,
          Object cameraFactory,
          Set<String> profiles) throws ProfileException {
    // The anonymous provider forwards both calls to CamcorderProfile unchanged, so another
    // provider can be given to the second constructor instead.
    this(
            appContext,
            new CamcorderProfileProvider() {
              @Override
              public boolean hasProfile(int cameraId, int quality) {
                return CamcorderProfile.hasProfile(cameraId, quality);
              }

              @Override
              public CamcorderProfile getProfile(int cameraId, int quality) {
                return CamcorderProfile.get(cameraId, quality);
              }
            },
            cameraFactory,
            profiles);
  }

  public CamcorderConfigProvider(
          Context appContext,
          CamcorderProfileProvider profileProvider,
          Object cameraFactory,
          Set<String> profiles) throws ProfileException {
    hr4.k(profileProvider);
    this.profileProvider = profileProvider;

    // A cameraFactory that is not a ProfileSource is used only in this test; in that case a
    // ProfileSource is created from appContext.
    ProfileSource profileSource =
            cameraFactory instanceof ProfileSource ? (ProfileSource) cameraFactory : ProfileSource.create(appContext);
    initProfiles(appContext, profileSource, profiles);
  }

  /** @return A {@link FrameSpecBase} for the named profile, or null if the profile is unknown. */
  @Override
  public FrameSpecBase getFrameSpec(
          int cameraId,
          String profileName,
          int imageFormat,
          Size screenSize) {
    // An unknown name gives null here, whereas getFrameSpecs throws IllegalArgumentException for
    // the same case.
    ProfileEntry profile = cameraProfiles.get(profileName);
    return profile != null ? profile.createFrameSpec(cameraId, imageFormat, screenSize) : null;
  }

  /**
   * Get the frame specs of the named profile.
   *
   * @param cameraId The camera id to use
   * @param profileName The name of the profile
   * @param supportedSizes The supported sizes
   * @param sizes The requested sizes, which may not be empty
   * @throws IllegalArgumentException if the profile name is unknown
   */
  @Override
  public Pair<FrameSpecBase, Object> getFrameSpecs(
          int cameraId,
          String profileName,
          List<Size> supportedSizes,
          Map<Object, Size> sizes,
          boolean guidance,
          boolean fixedResolution) {
    hr4.b(!sizes.isEmpty(), NativeStringDecoder.decrypt("H26w7"));
    ProfileEntry profile = cameraProfiles.get(profileName);
    if(profile != null) {
      return profile.createFrameSpecs(cameraId, supportedSizes, sizes, guidance, fixedResolution);
    }
    throw new IllegalArgumentException(NativeStringDecoder.decrypt("H26wp") + profileName);
  }

  public final void initProfiles(
          Context appContext,
          ProfileSource cameraFactory,
          Set<String> profiles)
          throws ProfileException {
    hr4.k(appContext);
    // A ProfileException from any entry propagates out of the constructor, and the entries built
    // before it stay in the map. Names come from a Set, so no entry replaces another.
    for (String profileName : profiles) {
      ProfileEntry entry =
              new ProfileEntry(appContext, profileName, cameraFactory, profileProvider);
      cameraProfiles.put(profileName, entry);
    }
  }
}
