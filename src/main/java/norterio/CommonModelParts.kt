package norterio

/** The "dataList" of a zip-code answer. */
class ZipCodeData

/** The "params" of a decrypted privilege code. */
class DecryptPrivilegeParams

/** One loaded page of a paged list. */
class PagedData<T>
