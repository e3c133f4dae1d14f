/*
 * Builds a SharedStreamConfig from a mutable ConfigBuilder3. The constructor requires the config's
 * target class to be unset or SharedStreamUseCase, then sets the use-case type and target class;
 * setTargetClass generates a target name when none is present, so a later setTargetName replaces
 * it. getUseCase converts the current options into the config.
 */
package norterio;

import java.util.UUID;

import app.strings.NativeStringDecoder;

public class UseCaseBuilder implements ConfigProvider.Builder {
  public final ConfigBuilder3 mMutableConfig;
  
  public UseCaseBuilder() {
    this(ConfigBuilder3.create());
  }
  
  public UseCaseBuilder(ConfigBuilder3 config) {
    this.mMutableConfig = config;
    // Rejects a config already aimed at another class, naming the builder and that class in the
    // message.
    Class<?> clazz = (Class)config.retrieveOption(TargetOptions.TARGET_CLASS, null);
    if (clazz != null && !clazz.equals(SharedStreamUseCase.class)) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(NativeStringDecoder.decrypt("H2uDV"));
      stringBuilder.append(this);
      stringBuilder.append(NativeStringDecoder.decrypt("H2uD8"));
      stringBuilder.append(clazz);
      throw new IllegalArgumentException(stringBuilder.toString());
    } 
    setStreamSharing(UseCaseDefaults.UseCaseType.STREAM_SHARING);
    setTargetClass(SharedStreamUseCase.class);
  }
  
  @Override
  public EditableConfig getMutableConfig() {
    return this.mMutableConfig;
  }
  
  @Override
  public SharedStreamConfig getUseCase() {
    return new SharedStreamConfig(ConfigConverter.from(this.mMutableConfig));
  }
  
  public UseCaseBuilder setStreamSharing(UseCaseDefaults.UseCaseType type) {
    getMutableConfig().insertOption(ConfigProvider.USE_CASE_TYPE, type);
    return this;
  }
  
  public UseCaseBuilder setTargetClass(Class<?> targetClass) {
    getMutableConfig().insertOption(TargetOptions.TARGET_CLASS, targetClass);
    // Fills only a missing name, from the canonical class name, a fixed separator and a random
    // UUID, so separately built configs get distinct names.
    if (getMutableConfig().retrieveOption(TargetOptions.TARGET_NAME, null) == null) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(targetClass.getCanonicalName());
      stringBuilder.append(NativeStringDecoder.decrypt("H2uDJ"));
      stringBuilder.append(UUID.randomUUID());
      setTargetName(stringBuilder.toString());
    } 
    return this;
  }
  
  public UseCaseBuilder setTargetName(String targetName) {
    getMutableConfig().insertOption(TargetOptions.TARGET_NAME, targetName);
    return this;
  }
}
