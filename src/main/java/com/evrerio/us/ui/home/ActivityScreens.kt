package com.evrerio.us.ui.home

import androidx.compose.runtime.Composable
import com.evrerio.us.ui.navigation.PlaceParlayNavigation
import com.evrerio.us.ui.personal_info.PersonalInfo
import com.evrerio.us.viewModels.PersonalInfoViewModel
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

// Content of PlaceParlayActivity: the place-parlay navigation graph
@Composable
fun PlaceParlayActivityScreen(viewModel: PlaceParlayViewModel) {
    PlaceParlayNavigation()
}

// Content of PersonalInformationActivity: the personal information screen
@Composable
fun PersonalInformationActivityScreen(viewModel: PersonalInfoViewModel) {
    PersonalInfo()
}
