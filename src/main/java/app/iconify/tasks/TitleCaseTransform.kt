package app.iconify.tasks

/** Title-case transform of one word (kind 1): its first letter upper-cased. */
class TitleCaseTransform(private val kind: Int) : (String) -> CharSequence {
    override fun invoke(word: String): CharSequence = word.replaceFirstChar { it.uppercase() }
}
