package n;

/** The biometric prompt fragment: U is the prompt's view-model, shared with its host. */
public final class m_2 {

    public final c0_2 U;

    public m_2(c0_2 viewModel) {
        this.U = viewModel;
    }
}
