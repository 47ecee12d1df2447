/*
 * Shows the loading or error row of a paged list through Paging's LoadStateAdapter, which by
 * default displays a row only while the state is Loading or Error. Each holder shows a progress
 * bar while loading, or an error message and a retry button on error. The retry lambda given to
 * the constructor runs on every retry tap.
 */
package app.presentation.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ErrorLoadingBinding
import ng.verifyme.agent.R

class PagingLoadStateAdapter(
    private val retry: () -> Unit
) : LoadStateAdapter<PagingLoadStateAdapter.LoadStateViewHolder>() {
    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind2(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder =
        LoadStateViewHolder(
            parent,
            retry
        )

    inner class LoadStateViewHolder(
        parent: ViewGroup,
        retry: () -> Unit
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.load_state_item, parent, false)
    ) {

        // The binding is attached to the inflated load_state_item view, so that layout must
        // contain the views ErrorLoadingBinding expects.
        private val binding = ErrorLoadingBinding.bind(itemView)
        private val progressBar = binding.progressBar
        private val errorMessage = binding.errorMessage
        private val retryButton = binding.retryButton

        init {
            // Set once per holder. It invokes the retry lambda passed into this holder, which is
            // the adapter's own retry.
            retryButton.setOnClickListener {
                retry.invoke()
            }
        }

        fun bind2(loadState: LoadState) {
            val isError = loadState is LoadState.Error

            if (isError)
                // The message comes from the Throwable carried by LoadState.Error. The text is
                // replaced only on error; for other states it is hidden rather than cleared.
                errorMessage.text = (loadState as LoadState.Error).error.localizedMessage

            // Loading shows only the progress bar. Error shows only the message and the retry
            // button. NotLoading hides all three.
            progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
            retryButton.visibility = if (isError) View.VISIBLE else View.GONE
            errorMessage.visibility = if (!isError) View.GONE else View.VISIBLE
        }
    }
}
