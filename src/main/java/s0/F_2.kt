package s0

/** Title-case transform of one word (kind 1): its first letter upper-cased. */
class F_2(private val kind: Int) : (String) -> CharSequence {
    override fun invoke(word: String): CharSequence = word.replaceFirstChar { it.uppercase() }
}
