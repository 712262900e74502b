/*
 * Holds the state behind the parlay-placing screen and the calls that load, filter and submit its
 * picks. Most UI flags and counters are private Compose state holders behind plain properties, so
 * writes from here reach observing composables. Matches build up in matchItems through paged
 * loads, which merge by id and rebuild filteredItems for the active league or filter type.
 * Submitting builds a body from the PickSelectionViewModel holders or, when none are selected,
 * from the stored selections, then navigates to checkout or raises an error dialog. Other view
 * models are reached through context, and reset and restart clear or relaunch the screen.
 */
package com.evrerio.us.viewModels.place_parlay

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import com.google.gson.Gson
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.core.context.result
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.parlay.ParlayPicksItemsSelected
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.models.CheckParlayBody
import com.evrerio.us.models.CheckParlayPickBody
import com.evrerio.us.models.ContestEntry
import com.evrerio.us.models.League
import com.evrerio.us.models.event_filters.SportCategoryData
import com.evrerio.us.models.event_filters.SportPill
import com.evrerio.us.models.parlay.Match
import com.evrerio.us.models.parlay.Requirements
import com.evrerio.us.models.response.ParlayContest
import com.evrerio.us.ui.home.PlaceParlayActivity
import com.evrerio.us.viewModels.CreateParlayViewModel
import com.evrerio.us.viewModels.InAppPopupViewModel
import com.evrerio.us.viewModels.PickSelectionViewModel
import com.evrerio.us.viewModels.UserProfileViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus

class PlaceParlayViewModel @Inject constructor(
    api: ApiClient?,
    prefs: PrefsWrapper?,
    eventBus: EventBus?
) : WannaAbstractViewModel(api, prefs, eventBus) {

    /**
     * Passes null for every dependency, so prefs can be null; loadContestInAppPopup then skips its
     * popup because the session check is not true.
     */
    constructor() : this(null, null, null)

    lateinit var placeParlayNavHost: NavHostController
    /**
     * Must be assigned before it is read; callers can test isScaffoldStateInitialized first.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    lateinit var scaffoldState: BottomSheetScaffoldState
    /**
     * Master list of every loaded match, kept unique by id through addMatchToList.
     */
    var matchItems = mutableListOf<Match>()
    var matchList: LazyPagingItems<Match>? = null
    val parlayRules = mutableListOf<String>()
    var requirements: Requirements? = null
    var selections =  ParlayPicksItemsSelected()

    /**
     * Each private holder below backs a public property, so a write through the property changes
     * Compose state that observers read.
     */
    private var sportSelectedHolder = mutableStateOf("")
    var sportSelected: String
        get() = this.sportSelectedHolder.value
        set(value) {
            this.sportSelectedHolder.value = value
        }
    var clickedSport: SportPill? = null
    var sportCategoryData: SportCategoryData? = null

    /**
     * Its id goes into the popup params and into the check body sent to the API.
     */
    var parlayContest: ParlayContest = ParlayContest()
    /**
     * After clearLeagueSelected this is the same list object as matchItems, not a copy, until
     * addMatchToList replaces it with a filtered copy.
     */
    var filteredItems = mutableListOf<Match>()
    /**
     * Upper bound used by scrollToItem to decide whether another page must be loaded first.
     */
    private var itemsCountHolder = mutableIntStateOf(0)
    var itemsCount: Int
        get() = this.itemsCountHolder.intValue
        set(value) {
            this.itemsCountHolder.intValue = value
        }
    val leaguesLoaded = mutableListOf<League>()
    private var showLeagueDialogHolder = mutableStateOf(false)
    var showLeagueDialog: Boolean
        get() = this.showLeagueDialogHolder.value
        set(value) {
            this.showLeagueDialogHolder.value = value
        }
    private var leaguesLoadedCountHolder = mutableIntStateOf(0)
    var leaguesLoadedCount: Int
        get() = this.leaguesLoadedCountHolder.intValue
        set(value) {
            this.leaguesLoadedCountHolder.intValue = value
        }
    private var showParlayRequerimentsHolder = mutableStateOf(false)
    var showParlayRequeriments: Boolean
        get() = this.showParlayRequerimentsHolder.value
        set(value) {
            this.showParlayRequerimentsHolder.value = value
        }
    val sports = mutableListOf<SportPill>()
    private var sportsCountHolder = mutableIntStateOf(0)
    var sportsCount: Int
        get() = this.sportsCountHolder.intValue
        set(value) {
            this.sportsCountHolder.intValue = value
        }
    private var placeParlayKeyHolder = mutableIntStateOf(0)
    var placeParlayKey: Int
        get() = this.placeParlayKeyHolder.intValue
        set(value) {
            this.placeParlayKeyHolder.intValue = value
        }
    /**
     * loadNextPage treats a league with id -1 and an empty name as no league selected and then
     * pages with nextPage.
     */
    var leagueSelected = League()
    /**
     * Compared against "league", "college", "conference" and "football"; it is also stamped onto
     * each newly loaded match's league.
     */
    var listFilterType = ""
    private var showBubbleHolder = mutableStateOf(true)
    var showBubble: Boolean
        get() = this.showBubbleHolder.value
        set(value) {
            this.showBubbleHolder.value = value
        }
    private var showErrorDialogHolder = mutableStateOf(false)
    var showErrorDialog: Boolean
        get() = this.showErrorDialogHolder.value
        set(value) {
            this.showErrorDialogHolder.value = value
        }
    /**
     * The MutableState wraps the LazyListState, so scrollToItem reaches it through value.
     */
    var lazyListState =  mutableStateOf(LazyListState())
    private var showStartedEventDialogHolder = mutableStateOf(false)
    var showStartedEventDialog: Boolean
        get() = this.showStartedEventDialogHolder.value
        set(value) {
            this.showStartedEventDialogHolder.value = value
        }
    private var disableOkButtonHolder = mutableStateOf(false)
    var disableOkButton: Boolean
        get() = this.disableOkButtonHolder.value
        set(value) {
            this.disableOkButtonHolder.value = value
        }
    var errorDialogText = ""
    private var hideFilterBarHolder = mutableStateOf(false)
    var hideFilterBar: Boolean
        get() = this.hideFilterBarHolder.value
        set(value) {
            this.hideFilterBarHolder.value = value
        }
    /**
     * Cursor for the unfiltered list; filteredNextPage is the one used while a league is selected.
     * An empty cursor makes loadNextPage do nothing.
     */
    var nextPage: String = ""
    var filteredNextPage: String = ""

    private var showNoSoFastDialogHolder = mutableStateOf(false)
    var showNoSoFastDialog : Boolean
        get() = this.showNoSoFastDialogHolder.value
        set(value) {
            this.showNoSoFastDialogHolder.value = value
        }
    private var parlayBubbleExpandedHolder = mutableStateOf(true)
    var parlayBubbleExpanded: Boolean
        get() = this.parlayBubbleExpandedHolder.value
        set(value) {
            this.parlayBubbleExpandedHolder.value = value
        }
    private var pillListStateHolder = mutableStateOf(LazyListState())
    var pillListState: LazyListState
        get() = this.pillListStateHolder.value
        set(value) {
            this.pillListStateHolder.value = value
        }
    /**
     * Filled from JSON by setLeaderboardItems, read by getWinnerItem and sent again as JSON by
     * restart.
     */
    var leaderboardItems: List<ContestEntry> = emptyList()
    private var scrollPillListHolder = mutableIntStateOf(0)
    var scrollPillList: Int
        get() = this.scrollPillListHolder.intValue
        set(value) {
            this.scrollPillListHolder.intValue = value
        }
    /**
     * Plain fields, not Compose state; each successful pick check resets them and sets them again
     * only when the response has an fyi value.
     */
    var fyiText = ""
    var showFYI = false

    fun clearLeagues() {
        leaguesLoaded.clear()
        leaguesLoadedCount = 0
    }


    // Función para desplazarse a un índice específico en la lista.
    private fun scrollToItem(index: Int) {
        if (index > itemsCount) { // Si el índice es mayor al número de elementos, carga la siguiente página.
            // The page callback calls scrollToItem again with the same index, so with 20 items and
            // index 25 it keeps loading until at least 25 items exist or the cursor runs out; an
            // empty cursor means no scroll.
            loadNextPage(true, index)
        } else {
            // runBlocking holds the calling thread until the suspending scroll returns.
            runBlocking {
                lazyListState.value.scrollToItem(index) // Desplaza al elemento en el índice dado.
            }
        }
    }

    /**
     * Shows nothing and never runs action unless the session is active and context is not null;
     * action runs only from the popup loader's callback.
     */
    fun loadContestInAppPopup(slug : String, action: (() -> Unit)? = null){
        if(prefs?.isSessionActive == true) {
            context?.let {
                // The contest id is sent as a string under contest_parlay_id.
                val params = mapOf(
                    "contest_parlay_id" to parlayContest.id.toString()
                )
                InAppPopupViewModel.loadSpecificPopup(
                    slug = slug,
                    context = it,
                    params = params
                ){
                    action?.invoke()
                }
            }
        }
    }

    // Función para limpiar las ligas seleccionadas.
    fun clearLeagueSelected() {
        clearLeagues() // Limpia las ligas cargadas.
        sportSelected = ""
        clickedSport = null
        leagueSelected = League() // Restablece la liga seleccionada.
        listFilterType = "" // Limpia el tipo de filtro de la lista.
        // Assigns the same list object, so later changes to matchItems also show in filteredItems.
        filteredItems = matchItems // Restablece la lista de elementos filtrados.
        itemsCount = 0
        itemsCount = filteredItems.size // Actualiza el conteo de los elementos en la lista filtrada.
    }

    // Función para cargar la siguiente página de partidos.
    fun loadNextPage(scroll : Boolean = false, scrollTo : Int = 0) {
        // Chooses the cursor from the same no-league test that is used again when the response
        // updates it.
        val page = if(leagueSelected.id == -1 && leagueSelected.name == "") nextPage else filteredNextPage
        if (page.isNotEmpty()) {
            load(true) { // Carga la siguiente página.
                // If the client is unavailable or the call returns null, the lambda exits and
                // nothing changes.
                val response = doWhenOnline()?.getNextPageParlayEvents(
                    page
                ) ?: return@load
                response.result(this,{ res ->
                    if(leagueSelected.id == -1 && leagueSelected.name == "") nextPage = res.next ?: ""
                    else filteredNextPage = res.next ?:""
                    res.data?.events?.forEach { match ->
                        match.league.filterType = listFilterType
                        addMatchToList(match) // Añade el partido a la lista principal de partidos.
                    }
                    // Scrolls only after the page is merged, so itemsCount already includes the
                    // new matches.
                    if(scroll) scrollToItem(scrollTo)
                })
            }
        }
    }

    // Función para añadir un partido a la lista.
    fun addMatchToList(match: Match) {
        // A reloaded match replaces the stored one in place but keeps its isMatchSelected and
        // picks, so the user's choices survive a refresh.
        val existingMatch = matchItems.find { it.id == match.id }
        if (existingMatch != null) {
            match.isMatchSelected = existingMatch.isMatchSelected
            match.picks = existingMatch.picks
            matchItems[matchItems.indexOf(existingMatch)] = match // Actualiza el partido en la lista principal.
        } else {
            matchItems.add(match) // Añade el partido si no existe en la lista.
        }
        itemsCount = 0
        itemsCount = matchItems.size // Actualiza el conteo de los elementos.

        // Rebuilds filteredItems only with a league selected or one of the three filter types;
        // otherwise filteredItems is left as it was.
        if (leagueSelected.id != -1 || listFilterType == "college" || listFilterType == "conference" || listFilterType == "football") {
            // With type "league" and league id 7, only matches whose league id reads "7" are kept;
            // other types keep matches stamped with the same filterType.
            filteredItems = if (listFilterType == "league") {
                matchItems.filter {
                    it.league.id.toString() == leagueSelected.id.toString()
                }.toMutableList() // Filtra por liga seleccionada.
            } else {
                matchItems.filter {
                    it.league.filterType == this.listFilterType
                }.toMutableList() // Filtra por tipo de filtro.
            }
            itemsCount = 0
            itemsCount =
                filteredItems.size // Actualiza el conteo de los elementos filtrados.
        }
    }

    // Función para obtener eventos según la liga seleccionada.
    fun getEventsForLeagueSelected() {
        // Both "conference" and "college" take the conference path; any other value takes the
        // league path.
        if (listFilterType == "conference" || listFilterType == "college") {
            getConferenceFilters() // Obtiene filtros de conferencia.
        } else {
            getLeagueFilters() // Obtiene filtros de liga.
        }
    }

    override fun reset() {
        val vmSelections =
            context?.getViewModel(PickSelectionViewModel::class.java) // Obtiene el ViewModel de selecciones de partido.
        // Each holder is reset before the list is emptied and replaced.
        vmSelections?.viewHolders?.forEach {
            it.resetViewHolder() // Resetea cada holder de partido.
        }
        vmSelections?.viewHolders?.clear()
        vmSelections?.viewHolders = arrayListOf() // Limpia la lista de vistas.
        sports.clear() // Limpia la lista de deportes.
        sportSelected = ""
        sportsCount = 0
        itemsCount = 0
        parlayContest = ParlayContest() // Restablece el contenido del parlay.
        // Picks are zeroed before the clear because filteredItems can still hold these same Match
        // objects.
        matchItems.forEach {
            it.picks = 0 // Resetea el conteo de picks de cada partido.
        }
        matchItems.clear() // Limpia la lista de partidos.
        clearLeagues() // Limpia las ligas cargadas.
        // The old selections object is emptied before it is replaced, so anything still holding it
        // sees no picks.
        selections.itemsCount = 0
        selections.selectedItems.clear() // Limpia las opciones seleccionadas.
        selections.matchSelected.clear() // Limpia los partidos seleccionados.

        selections = ParlayPicksItemsSelected()

    }

    /**
     * Relaunches the screen with the contest and leaderboard as JSON extras, and adds the match
     * and option selections only when CreateParlayViewModel.keepMyPicksSelected is true.
     */
    fun restart() {
        val vmCreate = context?.getViewModel(CreateParlayViewModel::class.java)
        val i = Intent(context, PlaceParlayActivity::class.java) // Crea un Intent para abrir la actividad de "Place Parlay".
        i.putExtra("parlay_item", Gson().toJson(parlayContest)) // Pasa el contenido del parlay.
        if(vmCreate?.keepMyPicksSelected == true){

            val matchSelection = Gson().toJson(
                selections.matchSelected
            ).toString()

            val optionsSelection = Gson().toJson(
                selections.selectedItems
            ).toString()
            i.putExtra("match_selections", matchSelection)
            i.putExtra("options_selections", optionsSelection)
        }

        i.putExtra("leaderboard_items", Gson().toJson(leaderboardItems))
        // The current activity is finished before the new one is started with the built intent.
        context?.finish() // Cierra la actividad actual.
        context?.startActivity(i) // Inicia la nueva actividad "Place Parlay".
    }

    fun updateUser() {
        val vmUser = context?.getViewModel(UserProfileViewModel::class.java) // Obtiene el ViewModel del perfil del usuario.
        // Runs the refresh block in extraModelScope with the user view model and this instance.
        extraModelScope.launch(block = PlaceParlayUserRefresh(vmUser, this))
    }

    fun setLeaderboardItems(json: String) {
        // Reads the list that restart writes under leaderboard_items; malformed JSON makes Gson
        // throw.
        leaderboardItems = Gson().fromJson(
            json,
            LeaderboardEntryListType().type
        )
    }

    fun checkUserParlayPicks(showLoading: Boolean = true, shouldPopBackOnComplete: Boolean = false) {
        val vmSelections =
            context?.getViewModel(PickSelectionViewModel::class.java) // Obtiene el ViewModel de las selecciones de partido.

        // The body is built before load runs, so it reflects the selections at the moment of the
        // call.
        val picksBody = getPicksCheckBody()

        load(showLoading) {
            val response = doWhenOnline()?.checkParlayPicks(picksBody) ?: return@load
            response.result(this, { res ->
                showErrorDialog =
                    false // Oculta el diálogo de error si no hay error.
                errorDialogText = ""
                showFYI = false
                fyiText = ""
                res.data.fyi?.let {
                    showFYI = true
                   fyiText = it.toString()
                }
                navigate(Route.PARLAY_CHECKOUT) // Navega a la pantalla de checkout.
                val viewModel = context?.getViewModel(CreateParlayViewModel::class.java)
                // With no entry tickets bar, free-play fields are hidden and marked unavailable;
                // with one, they are shown and available and message change only when present,
                // otherwise keeping earlier values.
                if(res.data.entryTicketsBar == null){
                    viewModel?.showFreePlayFields = false
                    viewModel?.freePlayAvailable = false
                }
                res.data.entryTicketsBar?.let { bar ->
                    viewModel?.showFreePlayFields = true
                    bar.available?.let {
                        viewModel?.freePlayAvailable = it
                    }
                    bar.message?.let {
                        viewModel?.freePlayMessage = it
                    }
                }
                // After a successful check each holder removes its started event.
                vmSelections?.viewHolders?.forEach {
                    it.removeStartedEvent() // Elimina los eventos empezados de las selecciones.
                }
            }, { err ->
                val str = err?.message.toString()?.lowercase() ?: ""
                if(str.contains("started")){
                    errorDialogText = err?.message.toString()
                    showStartedEventDialog = true
                } else {
                    err?.unallowed_combos?.forEach { combo ->
                        combo.forEach {
                            // Only the first holder containing a given bet option id is marked;
                            // later holders with the same id stay unmarked.
                            vmSelections?.viewHolders?.firstOrNull { holder ->
                                holder.containsBetOptionId(it.id.toInt())
                            }?.errorState = true // Pone en estado de error las selecciones no válidas.
                        }
                    }
                    errorDialogText = err?.message() ?: ""
                    showErrorDialog = true // Muestra el diálogo de error.
                }
            })
        }
    }

    /**
     * The local selections shadows the field, so this.selections is needed for the fallback below.
     */
    private fun getPicksCheckBody() : CheckParlayBody {
        val vmSelections =
            context?.getViewModel(PickSelectionViewModel::class.java) // Obtiene el ViewModel de las selecciones de partido.
        val selections =
            vmSelections?.viewHolders?.filter {
                it.selectedStroke // Filtra las selecciones seleccionadas.
            }

        val parlays = mutableListOf<CheckParlayPickBody>()
        // Falls back to the stored selectedItems when no holder has selectedStroke or the pick
        // view model is missing.
        if (selections.isNullOrEmpty()) {
            this.selections.selectedItems.forEach {
                parlays.add(
                    CheckParlayPickBody(
                        id = it.id ?: -1,
                        points = it.points?.toDouble() ?: 0.0,
                    )
                )
            }
        } else {
            selections?.forEach {
                it.eventMarket.bet_options.forEach { betoption ->
                    if(betoption.selectedOption){
                        parlays.add(
                            CheckParlayPickBody(
                                id = betoption.id ?: -1,
                                points = betoption.points?.toDouble() ?: 0.0,
                            )
                        )
                    } else {
                        betoption.options.filter { opt -> opt.selectedOption}.forEach { option ->
                            parlays.add(
                                CheckParlayPickBody(
                                    id = option.id ?: -1,
                                    points = option.points?.toDouble() ?: 0.0,
                                )
                            )
                        }
                    }
                }
            }
        }
        val picksBody =
            CheckParlayBody(parlayContest.id, parlays) // Crea el cuerpo para enviar a la API.

        return picksBody
    }

    /**
     * Returns null for an empty leaderboard; ranks only entries with points whose prize type is
     * not try_again or entry_ticket.
     */
    fun getWinnerItem(): ContestEntry? {
        if (leaderboardItems.isEmpty()) return null
        val myPoints = selections.getPointsDouble()
        return leaderboardItems.filter {
            it.points.isNotEmpty() && it.results?.prizeType != "try_again" && it.results?.prizeType != "entry_ticket"
        }.let {
            if (it.isNotEmpty()) {
                // Picks the first ranked entry, in list order, with points strictly below the
                // user's, so with 12.5 points and ranked points 20, 15, 10, 8 it returns the 10
                // entry; points must parse as numbers.
                val items =
                    it
                        .filter { entry ->
                            entry.points.toDouble() < myPoints
                        }
                // With no lower entry it returns the first entry of the whole leaderboard, not of
                // the ranked list.
                if(items.isNotEmpty()) items.first() else leaderboardItems.first()
            } else leaderboardItems
                .find { it.points.isEmpty() }
        }
    }

    companion object {
        /**
         * Returns null when context is null.
         */
        fun model(context: Context?): PlaceParlayViewModel? {
            return context?.getViewModel(PlaceParlayViewModel::class.java)
        }
    }

    val isScaffoldStateInitialized: Boolean
        get() = ::scaffoldState.isInitialized
}
