package norterio

/** The gender codes of the identity services: code as the card gives it, code2 as the forms send it. */
enum class Gender(val code: String, val code2: String) {
    MALE("M", "1"),
    FEMALE("F", "2"),
    UNSPECIFIED("U", "0")
}
