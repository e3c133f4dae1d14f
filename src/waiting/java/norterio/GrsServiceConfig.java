/*
 * Holds service routing configuration parsed from JSON: a list of global country groups and a
 * ServiceRegistry that maps each service name to a ServiceEntry with its serving entries and
 * optional own groups. loadServiceFiles and checkGroup fill that state, parsing groups before
 * services, and getCountryMap or getCountryValue read it afterwards. A lookup resolves a country
 * for the service, maps it to a group id, and returns the header map of the serving entry with
 * that id. checkService chains three level checks that subclasses supply.
 */
package norterio;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.NativeStringDecoder;

public abstract class GrsServiceConfig {
    /**
     * Global country groups, used by getGroupName when a service has none of its own; replaced and
     * refilled by parseCountryGroupsJson.
     */
    public List countryGroups;
    /**
     * Stays null until parseServices stores the first service; getCountryMap returns null while it
     * is null.
     */
    public ServiceRegistry config;
    public boolean ready = false;
    /**
     * When false, checkService skips getRemoteLevel, checkGroup skips group parsing, and
     * parseServices records names but stores no entries.
     */
    public boolean useRemote = false;
    /**
     * Names already met by parseServices, so a repeated service name is parsed only once;
     * getCountries exposes this set.
     */
    public Set seenServices = new HashSet(16);

    /**
     * Reads the named local config and runs checkService on its content; any non-zero level,
     * including the -1 for empty content, collapses to -1.
     */
    public final int checkBrandServiceLevel(String serviceName, Context context) {
        int result;
        if (checkService(LocalConfigReader.read(serviceName, context)) == 0) {
            Logger.i(NativeStringDecoder.decrypt("H2umj"), NativeStringDecoder.decrypt("H2umY"), serviceName);
            result = 0;
        } else {
            result = -1;
        }
        return result;
    }

    public int checkBrandService(String serviceName, Context context) {
        // Prefixes the service name with the brand string from GrsApp, then maps the level to 0 or
        // -1 again.
        return checkBrandServiceLevel(GrsApp.getInstance().getBrand(NativeStringDecoder.decrypt("H2umH")) + serviceName, context) != 0 ? -1 : 0;
    }

    /**
     * Looks value up as a key in the service's header map; returns null when no map is found or
     * the key is absent.
     */
    public String getCountryValue(Context context, ServiceCacheManager serviceCacheManager, GrsBaseInfo grsBaseInfo, String serviceName, String value, boolean redirectReq) {
        Map<String, String> countryMap = getCountryMap(context, serviceCacheManager, grsBaseInfo, serviceName, redirectReq);
        if (countryMap == null) {
            Logger.w(NativeStringDecoder.decrypt("H2uma"), NativeStringDecoder.decrypt("H2umk"), serviceName);
            return null;
        }
        return countryMap.get(value);
    }

    /**
     * Empty input gives null and one fixed country maps to a fixed group. Otherwise the first
     * global group whose set contains the country supplies the id, so the order of countryGroups
     * decides overlaps.
     */
    public String getGroupName(String issueCountry) {
        if (TextUtils.isEmpty(issueCountry)) {
            return null;
        }
        if (NativeStringDecoder.decrypt("H2umf").equals(issueCountry)) {
            return NativeStringDecoder.decrypt("H2umu");
        }
        List groups = this.countryGroups;
        if (groups != null && !groups.isEmpty()) {
            for (CountryGroup group : (List<CountryGroup>) this.countryGroups) {
                if (group.getCountries().contains(issueCountry)) {
                    return group.getId();
                }
            }
        }
        return null;
    }

    public boolean isReady() {
        return this.ready;
    }

    /**
     * Turns a JSON array of group objects into CountryGroup instances. Each object needs id, name
     * and description strings; a missing one throws JSONException, which is caught here and yields
     * an empty list. Countries come from the primary key, else from the fallback key.
     */
    public List parseCountryGroups(JSONArray countryGroupsJSON) {
        JSONArray countries;
        String logTag = NativeStringDecoder.decrypt("H2umL");
        String fallbackKey = NativeStringDecoder.decrypt("H2umE");
        String primaryKey = NativeStringDecoder.decrypt("H2um6");
        if (countryGroupsJSON != null && countryGroupsJSON.length() != 0) {
            try {
                ArrayList arrayList = new ArrayList(16);
                for (int i = 0; i < countryGroupsJSON.length(); i++) {
                    JSONObject jSONObject = countryGroupsJSON.getJSONObject(i);
                    CountryGroup group = new CountryGroup();
                    group.setId(jSONObject.getString("id"));
                    group.setName(jSONObject.getString("name"));
                    group.setDescription(jSONObject.getString("description"));
                    if (jSONObject.has(primaryKey)) {
                        countries = jSONObject.getJSONArray(primaryKey);
                    } else if (jSONObject.has(fallbackKey)) {
                        countries = jSONObject.getJSONArray(fallbackKey);
                    } else {
                        Logger.w(logTag, "current country or area group has not config countries or areas.");
                        countries = null;
                    }
                    HashSet hashSet = new HashSet(16);
                    if (countries == null || countries.length() == 0) {
                        return new ArrayList();
                    }
                    for (int i2 = 0; i2 < countries.length(); i2++) {
                        // Each entry is cast to String, and the set drops duplicate countries.
                        hashSet.add((String) countries.get(i2));
                    }
                    group.setCountries(hashSet);
                    arrayList.add(group);
                }
                return arrayList;
            } catch (JSONException e) {
                Logger.w(logTag, NativeStringDecoder.decrypt("H2um1"), StringUtils.anonymizeMessage(e.getMessage()));
                return new ArrayList();
            }
        }
        return new ArrayList();
    }

    /**
     * Walks from service to group to serving entry. Returns null when no registry exists, when the
     * service is unknown, when no country resolves from the service's route-by value, or when no
     * serving entry matches the group id; otherwise returns that entry's headers.
     */
    public Map getCountryMap(Context context, ServiceCacheManager serviceCacheManager, GrsBaseInfo grsBaseInfo, String serviceName, boolean redirectReq) {
        ServiceRegistry registry = this.config;
        String logTag = NativeStringDecoder.decrypt("H2umy");
        if (registry == null) {
            Logger.w(logTag, NativeStringDecoder.decrypt("H2umn"));
            return null;
        }
        ServiceEntry serviceEntry = registry.getService(serviceName);
        if (serviceEntry == null) {
            Logger.w(logTag, NativeStringDecoder.decrypt("H2umG"), serviceName);
            return null;
        }
        String country = CountryResolver.resolve(context, serviceCacheManager, serviceEntry.getRouteBy(), grsBaseInfo, redirectReq);
        if (country == null) {
            Logger.w(logTag, NativeStringDecoder.decrypt("H2um7"), serviceEntry.getRouteBy());
            return null;
        }
        List groups = serviceEntry.getCountryGroups();
        // Services with their own groups are matched through buildCountryGroupMap, and the rest
        // fall back to the global groups through getGroupName. The resulting group id, which may
        // be null, selects the serving entry.
        RequestInfo requestInfo = serviceEntry.getServing(groups != null && groups.size() != 0 ? (String) buildCountryGroupMap(groups, grsBaseInfo, country).get(country) : getGroupName(country));
        if (requestInfo == null) {
            return null;
        }
        return requestInfo.getHeaders();
    }

    /**
     * Maps the request's issue, registration and serving countries, plus the resolved country, to
     * the id of a group that contains them. The map starts with one fixed entry. Later groups
     * overwrite earlier ones: with groups A {X} and B {X, Y}, issue country X and country Y, the
     * map ends with X to B and Y to B.
     */
    public final Map buildCountryGroupMap(List groups, GrsBaseInfo grsBaseInfo, String country) {
        Map map = new ConcurrentHashMap(16);
        map.put(NativeStringDecoder.decrypt("H2ump"), NativeStringDecoder.decrypt("H2umM"));
        for (CountryGroup group : (List<CountryGroup>) groups) {
            if (group.getCountries().contains(grsBaseInfo.getIssueCountry())) {
                map.put(grsBaseInfo.getIssueCountry(), group.getId());
            }
            if (group.getCountries().contains(grsBaseInfo.getRegCountry())) {
                map.put(grsBaseInfo.getRegCountry(), group.getId());
            }
            if (group.getCountries().contains(grsBaseInfo.getSerCountry())) {
                map.put(grsBaseInfo.getSerCountry(), group.getId());
            }
            if (group.getCountries().contains(country)) {
                Logger.v(NativeStringDecoder.decrypt("H2umR"), NativeStringDecoder.decrypt("H2umZ"));
                map.put(country, group.getId());
            }
        }
        return map;
    }

    public ServiceRegistry getConfig() {
        return this.config;
    }

    /**
     * For each non-empty name that matches the pattern, reads the brand-prefixed file and feeds it
     * to checkGroup; other names are only logged. Results are logged, not returned, so callers see
     * the outcome only through the fields that get filled.
     */
    public void loadServiceFiles(Context context, List configNames) {
        if (configNames != null && configNames.size() > 0) {
            for (String configName : (List<String>) configNames) {
                String message = NativeStringDecoder.decrypt("H2umD") + configName;
                String logTag = NativeStringDecoder.decrypt("H2umb");
                Logger.d(logTag, message);
                if (!TextUtils.isEmpty(configName) && Pattern.matches(NativeStringDecoder.decrypt("H2umi"), configName)) {
                    int result = checkGroup(LocalConfigReader.read(GrsApp.getInstance().getBrand(NativeStringDecoder.decrypt("H2umw")) + configName, context));
                    if (result == 0) {
                        Logger.i(logTag, NativeStringDecoder.decrypt("H2umT"), configName);
                        continue;
                    }
                    Logger.i(logTag, NativeStringDecoder.decrypt("H2umq"), configName);
                    continue;
                }
                Logger.i(logTag, NativeStringDecoder.decrypt("H2ums"), configName);
            }
        }
    }

    /**
     * Returns the live set of service names recorded by parseServices.
     */
    public Set getCountries() {
        return this.seenServices;
    }

    /**
     * Subclass level checks; checkService treats a 0 from one of them as a cue to try the next.
     */
    public abstract int getDefaultLevel(String str);

    public abstract int getLocalLevel(String str);

    public abstract int getRemoteLevel(String str);

    /**
     * Records each service name in seenServices before parsing its body, so a later duplicate is
     * skipped. Only in remote mode are the route-by value, serving entries and country groups
     * parsed and the entry stored. A JSONException ends the loop, and services stored before it
     * stay stored.
     */
    public void parseServices(JSONArray serviceJSONArray) throws JSONException {
        if (serviceJSONArray != null && serviceJSONArray.length() != 0) {
            for (int i2 = 0; i2 < serviceJSONArray.length(); i2++) {
                JSONObject jSONObject = serviceJSONArray.getJSONObject(i2);
                ServiceEntry serviceEntry = new ServiceEntry();
                String string = jSONObject.getString(NativeStringDecoder.decrypt("H2um5"));
                serviceEntry.setName(string);
                if (!this.seenServices.contains(string)) {
                    this.seenServices.add(string);
                    if (this.useRemote) {
                        serviceEntry.setRouteBy(jSONObject.getString(NativeStringDecoder.decrypt("H2umd")));
                        JSONArray jSONArray = jSONObject.getJSONArray(NativeStringDecoder.decrypt("H2um2"));
                        String logTag = NativeStringDecoder.decrypt("H2umS");
                        int i = 0;
                        while (i < jSONArray.length()) {
                            JSONObject jSONObject2 = (JSONObject) jSONArray.get(i);
                            RequestInfo requestInfo = new RequestInfo();
                            String primaryKey = NativeStringDecoder.decrypt("H2umr");
                            String name;
                            // The serving name comes from the primary key, else the fallback key,
                            // else a fixed default after a log line; addServing keys the entry by
                            // this name.
                            if (jSONObject2.has(primaryKey)) {
                                name = jSONObject2.getString(primaryKey);
                            } else {
                                String fallbackKey = NativeStringDecoder.decrypt("H2umg");
                                if (jSONObject2.has(fallbackKey)) {
                                    name = jSONObject2.getString(fallbackKey);
                                } else {
                                    Logger.v(logTag, NativeStringDecoder.decrypt("H2uml"), string);
                                    name = NativeStringDecoder.decrypt("H2um3");
                                }
                            }
                            requestInfo.setName(name);
                            JSONObject jSONObject3 = jSONObject2.getJSONObject(NativeStringDecoder.decrypt("H2umc"));
                            Map<String, String> concurrentHashMap = new ConcurrentHashMap<>(16);
                            Iterator<String> itKeys = jSONObject3.keys();
                            while (itKeys.hasNext()) {
                                String next = itKeys.next();
                                String string2 = jSONObject3.getString(next);
                                // Header pairs with an empty key or an empty value are dropped.
                                if (!TextUtils.isEmpty(next) && !TextUtils.isEmpty(string2)) {
                                    concurrentHashMap.put(next, jSONObject3.getString(next));
                                }
                            }
                            requestInfo.setHeaders(concurrentHashMap);
                            serviceEntry.addServing(requestInfo.getName(), requestInfo);
                            i++;
                        }
                        String groupsKey = NativeStringDecoder.decrypt("H2umF");
                        List listParseCountryGroups;
                        // Groups come from the primary key, else the fallback key. With neither
                        // key the entry keeps null groups, so getCountryMap falls back to the
                        // global groups.
                        if (!jSONObject.has(groupsKey)) {
                            groupsKey = NativeStringDecoder.decrypt("H2umv");
                            if (!jSONObject.has(groupsKey)) {
                                Logger.i(logTag, NativeStringDecoder.decrypt("H2umm"));
                                listParseCountryGroups = null;
                            } else {
                                listParseCountryGroups = parseCountryGroups(jSONObject.getJSONArray(groupsKey));
                            }
                        } else {
                            listParseCountryGroups = parseCountryGroups(jSONObject.getJSONArray(groupsKey));
                        }
                        serviceEntry.setCountryGroups(listParseCountryGroups);
                        // The registry is created lazily, on the first stored service.
                        if (this.config == null) {
                            this.config = new ServiceRegistry();
                        }
                        this.config.putService(string, serviceEntry);
                    }
                }
            }
        }
    }

    /**
     * Expects a top-level services array. Any JSONException, including a missing key, gives -1,
     * though services parsed before the failure stay registered.
     */
    public int parseServicesJson(String data) {
        try {
            parseServices(new JSONObject(data).getJSONArray("services"));
            return 0;
        } catch (JSONException e) {
            Logger.w(NativeStringDecoder.decrypt("H2umP"), NativeStringDecoder.decrypt("H2umt"), StringUtils.anonymizeMessage(e.getMessage()));
            return -1;
        }
    }

    /**
     * Returns -1 for empty content. Otherwise returns the first non-zero level among remote (only
     * when useRemote is set) and local; if both are 0, the default level is returned as is.
     * Example: with useRemote set, remote 0 and local 2, the result is 2 and getDefaultLevel is
     * never called.
     */
    public final int checkService(String content) {
        if (TextUtils.isEmpty(content)) {
            return -1;
        }
        if (this.useRemote) {
            int remoteLevel = getRemoteLevel(content);
            if (remoteLevel != 0) {
                return remoteLevel;
            }
        }
        int localLevel = getLocalLevel(content);
        return localLevel != 0 ? localLevel : getDefaultLevel(content);
    }

    /**
     * Returns -1 for empty content. In remote mode the global groups are parsed from this same
     * content only while countryGroups is null or empty, and a failure there returns early.
     * Services are parsed on every call.
     */
    public final int checkGroup(String content) {
        if (TextUtils.isEmpty(content)) {
            return -1;
        }
        if (this.useRemote) {
            List list = this.countryGroups;
            if (list == null || list.isEmpty()) {
                int iParseCountryGroupsJson = parseCountryGroupsJson(content);
                if (iParseCountryGroupsJson != 0) {
                    return iParseCountryGroupsJson;
                }
            }
        }
        return parseServicesJson(content);
    }

    public int parseCountryGroupsJson(String data) {
        String logTag = NativeStringDecoder.decrypt("H2umA");
        String fallbackKey = NativeStringDecoder.decrypt("H2umo");
        String primaryKey = NativeStringDecoder.decrypt("H2um0");
        // Replacing the list first means a failure leaves it empty rather than stale, so the next
        // checkGroup tries again.
        this.countryGroups = new ArrayList(16);
        try {
            JSONObject jSONObject = new JSONObject(data);
            JSONArray jSONArray;
            if (jSONObject.has(primaryKey)) {
                jSONArray = jSONObject.getJSONArray(primaryKey);
            } else if (jSONObject.has(fallbackKey)) {
                jSONArray = jSONObject.getJSONArray(fallbackKey);
            } else {
                Logger.e(logTag, "maybe local config json is wrong because the default countryOrAreaGroups isn't config.");
                jSONArray = null;
            }
            // Neither group key present gives -1, as does malformed JSON below.
            if (jSONArray == null) {
                return -1;
            }
            this.countryGroups.addAll(parseCountryGroups(jSONArray));
            return 0;
        } catch (JSONException e) {
            Logger.w(logTag, NativeStringDecoder.decrypt("H2ume"), StringUtils.anonymizeMessage(e.getMessage()));
            return -1;
        }
    }
}
